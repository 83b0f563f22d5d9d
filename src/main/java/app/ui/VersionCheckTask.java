/*
 * Looks up the installed app's version name off the UI thread, through the package manager, and
 * logs it once the lookup is done.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;

import com.meldetia.voicegpt.VoiceGPTApp;

/** Reads the installed version in the background and logs it. */
public final class VersionCheckTask extends AsyncTask<Void, Void, String> {
    @Override
    protected final String doInBackground(Void... voids) {
        // The task holds no context of its own, so it reads the app-wide one.
        Context context = VoiceGPTApp.appContext;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the log line reads "installed version: null".
            return null;
        }
    }

    @Override
    protected final void onPostExecute(String version) {
        Log.d("VERSION", "installed version: " + version);
    }
}
