// Stand-in for the speech library's recognition engine: the SpeechRecognizer and the locale it listens for.
package engines;

import android.speech.SpeechRecognizer;

import java.util.Locale;

public class RecognizerHolder {
    public SpeechRecognizer speechRecognizer;
    public Locale locale;
}
