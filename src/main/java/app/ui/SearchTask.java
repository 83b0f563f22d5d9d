/*
 * Fetches text for the prompt off the UI thread. doInBackground picks the address, downloads it
 * with Jsoup under the given user agent and returns the body's text; onPostExecute, back on the UI
 * thread, always closes the progress dialog first, then shows a toast for null or appends the
 * text.
 */
package app.ui;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.util.Patterns;
import android.widget.Toast;

import com.meldetia.voicegpt.MainActivity;

import org.jsoup.Jsoup;

import java.net.URLEncoder;

/**
 * Fetches the online context: a URL as it is, any other input through the search URL template
 * with the result count. The page text goes into the prompt.
 */
public final class SearchTask extends AsyncTask<Void, Void, String> {
    public final MainActivity activity;
    public final String query;
    public final String userAgent;
    public final String searchUrl;
    public final int numResults;
    public final ProgressDialog progressDialog;

    public SearchTask(MainActivity activity, String query, String userAgent, String searchUrl, int numResults, ProgressDialog progressDialog) {
        this.activity = activity;
        this.query = query;
        this.userAgent = userAgent;
        this.searchUrl = searchUrl;
        this.numResults = numResults;
        this.progressDialog = progressDialog;
    }

    @Override
    protected final String doInBackground(Void... voids) {
        try {
            String url = query;
            if (!Patterns.WEB_URL.matcher(query).matches()) {
                // searchUrl receives the encoded query and numResults as its two format arguments;
                // "cats and dogs" is encoded as cats+and+dogs.
                url = String.format(searchUrl, URLEncoder.encode(query, "UTF-8"), numResults);
            } else if (!query.contains("://")) {
                url = "https://" + query;
            }
            return Jsoup.connect(url).userAgent(userAgent).get().body().text();
        } catch (Exception e) {
            Log.d("ERROR", e.toString());
            // Any failure, from formatting the template to the network, ends here as null, which
            // onPostExecute reports with a toast.
            return null;
        }
    }

    @Override
    protected final void onPostExecute(String text) {
        progressDialog.dismiss();
        if (text == null) {
            Toast.makeText(activity, "Could not load the online context!", Toast.LENGTH_SHORT).show();
        } else {
            activity.appendToInput(text);
        }
    }
}
