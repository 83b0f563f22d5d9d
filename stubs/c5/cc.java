// Stand-in for ML Kit's recognizer logger: logs each recognition's outcome.
package c5;

import android.util.Log;

public final class cc {
    private final String tag;

    cc(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        Log.d(tag, message);
    }
}
