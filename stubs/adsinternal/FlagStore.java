// Stand-in for the mobile ads SDK: reads flags from the app's stored "ads_flags", else their defaults.
package adsinternal;

import android.content.SharedPreferences;

public final class FlagStore {
    public SharedPreferences prefs;

    public Object read(Flag flag) {
        if (prefs == null || !prefs.contains(flag.name)) {
            return flag.defaultValue;
        }
        return prefs.getAll().get(flag.name);
    }
}
