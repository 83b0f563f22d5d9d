// Stand-in for the consent SDK: asks nothing and shows no consent form.
package consent;

import android.app.Activity;

public final class ConsentInfo {
    public static final ConsentInfo INSTANCE = new ConsentInfo();

    public static void requestConsent(Activity activity) {
    }
}
