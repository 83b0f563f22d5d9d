// Stand-in for the mobile ads SDK: the client flags; initialize opens their store.
package adsinternal;

import android.content.Context;

import ads.AdsClient;

public final class AdsFlags {
    public static final Flag initOnBackground = new Flag("init_on_background", false);

    public static void initialize(Context context) {
        AdsClient.instance.flags.prefs = context.getSharedPreferences("ads_flags", Context.MODE_PRIVATE);
    }
}
