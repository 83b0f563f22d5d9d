/*
 * Caches one wrapper around the default shared preferences. getInstance is synchronized, so racing
 * first calls build a single instance, and it compares contexts by reference, rebuilding when
 * VoiceGPTApp.appContext is no longer the same object.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.meldetia.voicegpt.VoiceGPTApp;

// The app's default SharedPreferences, for code that has no Context at hand.
public final class PrefsStore {
    private static PrefsStore instance;
    private final Context context;
    public final SharedPreferences preferences;

    private PrefsStore(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    // Made on first use from the application context (made again if the application was re-created).
    public static synchronized PrefsStore getInstance() {
        if (instance == null || instance.context != VoiceGPTApp.appContext) {
            instance = new PrefsStore(VoiceGPTApp.appContext);
        }
        return instance;
    }
}
