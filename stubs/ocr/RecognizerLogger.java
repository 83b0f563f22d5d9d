// Stand-in for ML Kit's recognizer logger: logs each recognition's outcome.
package ocr;

import android.util.Log;

public final class RecognizerLogger {
    private final String tag;

    RecognizerLogger(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        Log.d(tag, message);
    }
}
