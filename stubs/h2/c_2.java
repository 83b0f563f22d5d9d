// Stand-in for the consent SDK: asks nothing and shows no consent form.
package h2;

import android.app.Activity;

public final class c_2 {
    public static final c_2 a = new c_2();

    public static void d(Activity activity) {
    }
}
