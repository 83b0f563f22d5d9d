/*
 * Stores a WebView script's string result as an int in colors[0] of the page client's activity and
 * logs it; a result of "3" gives colors[0] = 3.
 */
package app.ui;

import android.util.Log;
import android.webkit.ValueCallback;

import com.meldetia.voicegpt.MainActivityPageClient;

public final class PageCountCallback implements ValueCallback {
    public final MainActivityPageClient pageClient;

    public PageCountCallback(final MainActivityPageClient pageClient) {
        this.pageClient = pageClient;
    }
	
    @Override
    public final void onReceiveValue(final Object o) {
        MainActivityPageClient client = this.pageClient;
		String text = (String)o;
		// parseInt throws NumberFormatException unless the result is a plain integer, so a "null"
		// result fails here.
		client.activity.colors[0] = Integer.parseInt(text);
		StringBuilder sb = new StringBuilder("onPageFinished prevNumAnswers:");
		sb.append(client.activity.colors[0]);
		Log.d("DEBUG", sb.toString());
	}
}
