// Stand-in for the speech library's TextToSpeech init listener: logs whether the engine started.
package speech;

import android.speech.tts.TextToSpeech;
import android.util.Log;

public class TtsInitListener implements TextToSpeech.OnInitListener {
    @Override
    public void onInit(int status) {
        Log.i("speech", status == TextToSpeech.SUCCESS ? "TextToSpeech ready" : "TextToSpeech init failed: " + status);
    }
}
