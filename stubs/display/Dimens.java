// Stand-in for the floating bubble library's units helper: dp to pixels.
package display;

import android.content.res.Resources;

public final class Dimens {
    public static int toPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
