/*
 * Dismisses the dialog and clears the web view's loader and auto-refresh flags, so a later refresh
 * with action 1 no longer reloads the page.
 */
package app.ui;

import android.content.DialogInterface;

import com.meldetia.voicegpt.CustomWebView;

public final class WebViewDismissListener implements DialogInterface.OnClickListener {
    public final CustomWebView webView;

    public WebViewDismissListener(CustomWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        CustomWebView webView = this.webView;
        webView.loaderShown = false;
        webView.autoRefresh = false;
    }
}
