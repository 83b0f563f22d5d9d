// Stand-in for the speech library's text-to-speech engine: the TextToSpeech and the rate, locale and voice it speaks with.
package engines;

import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import java.util.Locale;

public class TtsEngine {
    public TextToSpeech textToSpeech;
    public float speechRate = 1.0f;
    public Locale locale;
    public Voice voice;
}
