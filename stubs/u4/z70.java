// Stand-in for the ads SDK's logger: errors go to Android's log.
package u4;

import android.util.Log;

public final class z70 {
    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
