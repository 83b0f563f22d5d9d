// Stand-in for the ads SDK logger: writes to android.util.Log.
package u4;

import android.util.Log;

public final class Logger {
    public static void e(String message, Throwable th) {
        Log.e("Ads", message, th);
    }
}
