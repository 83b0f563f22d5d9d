// Stand-in for the rating prompt library: the stored launch count, postpone date and "done" mark.
package ratingstore;

import android.content.Context;
import android.content.SharedPreferences;

public final class RatingStore {
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("rating_prompt", Context.MODE_PRIVATE);
    }

    public static void postpone(Context context) {
        prefs(context).edit().putLong("postponed_at", System.currentTimeMillis()).apply();
    }

    public static void countLaunch(Context context) {
        SharedPreferences prefs = prefs(context);
        prefs.edit().putInt("launches", prefs.getInt("launches", 0) + 1).apply();
    }

    public static void finish(Context context) {
        prefs(context).edit().putBoolean("done", true).apply();
    }

    public static boolean due(Context context, int minLaunches, int laterDays) {
        SharedPreferences prefs = prefs(context);
        return !prefs.getBoolean("done", false)
                && prefs.getInt("launches", 0) >= minLaunches
                && System.currentTimeMillis() - prefs.getLong("postponed_at", 0L) >= laterDays * DAY;
    }
}
