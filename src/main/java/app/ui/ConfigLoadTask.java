/*
 * doInBackground reads two settings into a JSON object and wraps it in a variable assignment;
 * onPostExecute, back on the UI thread, puts the string on the WebView. Dark mode on with language
 * "de" yields an object with darkMode true and language "de".
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.meldetia.voicegpt.CustomWebView;
import com.meldetia.voicegpt.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds, in the background, the JS prelude that the page scripts read from the stored settings,
 * and sets it as CustomWebView.query, which is injected before script.js on every page load.
 */
public final class ConfigLoadTask extends AsyncTask<Void, Void, String> {
    public final MainActivity activity;

    public ConfigLoadTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final String doInBackground(Void... voids) {
        SharedPreferences prefs = activity.prefs;
        JSONObject config = new JSONObject();
        try {
            config.put("darkMode", prefs.getBoolean("pref_dark_mode", false));
            // An unset language becomes an empty string, not null.
            config.put("language", prefs.getString("language", ""));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return "var voiceGptConfig = " + config + ";";
    }

    @Override
    protected final void onPostExecute(String prelude) {
        ((CustomWebView) activity.webView).query = prelude;
    }
}
