// Stand-in for the speech library's language query: hands the languages the recognizer reports to a callback.
package speech;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;

import java.util.List;

public class LanguageDetailsReceiver extends BroadcastReceiver {
    public interface Callback {
        void onLanguages(List<String> languages);

        /** No languages: 1 the Google app is missing, 2 none were reported. */
        void onResult(int reason);
    }

    private final Callback callback;

    public LanguageDetailsReceiver(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        List<String> languages = getResultExtras(true).getStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES);
        if (languages == null || languages.isEmpty()) {
            callback.onResult(2);
        } else {
            callback.onLanguages(languages);
        }
    }
}
