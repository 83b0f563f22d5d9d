/*
 * Redirects one exact URL to the login page and lets the WebView load every other URL itself;
 * returning true means the app handled the URL.
 */
package app.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class DalleWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean handled = false;
        if (url.equals("https://openai.com/dall-e-2/")) {
            view.loadUrl("https://labs.openai.com/auth/login");
            handled = true;
        }

        return handled;
    }
}
