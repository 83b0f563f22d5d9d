/*
 * Serves as the WebViewClient of the chat page. After every finished page load it asks the page
 * how many matching message elements it holds, and passes the answer to a PageCountCallback tied
 * to this client.
 */
package com.meldetia.voicegpt;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.PageCountCallback;

/** The chat page's WebViewClient, set in MainActivity.onCreate. */
public final class MainActivityPageClient extends WebViewClient {
    public final MainActivity activity;

    public MainActivityPageClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        if (view instanceof CustomWebView) {
            // Loaded resources are only checked, nothing is done with them
            url.equals("https://chat.openai.com/backend-api/models");
        }
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The base call runs first, and the count query follows it.
        super.onPageFinished(view, url);
        String js = "document.querySelectorAll(\".bg-gray-50 > .text-base\").length";
        // Runs on activity.webView, not on the view passed in. The callback receives the result as
        // a string, such as "3" for three matches.
        activity.webView.evaluateJavascript(js, new PageCountCallback(this));
    }
}
