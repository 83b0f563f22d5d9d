/*
 * Callback with two uses: handleRefreshAction drives the page reload and loader dialog of a
 * CustomWebView, while onError reports an OCR failure on a MainActivity. The stored view is cast
 * to whichever type the method needs, so it must be of that type.
 */
package app.ui;

import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.meldetia.voicegpt.CustomWebView;
import com.meldetia.voicegpt.MainActivity;
import com.meldetia.voicegpt.R;

import ocr.OcrCallback;

public final class WebViewCallback implements CustomWebView.WebViewListener, OcrCallback {
    public final KeyEvent.Callback view;

    public WebViewCallback(KeyEvent.Callback view) {
        this.view = view;
    }

    public final void handleRefreshAction(int action) {
        CustomWebView webView = (CustomWebView) view;
        try {
            // Action 1 reloads only while a page exists and auto-refresh is on; any other action
            // hides the loader if it is showing.
            if (action == 1) {
                if (webView.currentPage != null && webView.autoRefresh) {
                    webView.showLoader();
                    webView.currentPage.postInvalidate();
                    webView.currentPage.reload();
                    Log.d("CALLBACK", "refreshing page");
                }
            } else if (webView.loaderShown) {
                webView.loaderDialog.dismiss();
                webView.loaderShown = false;
            }
        } catch (Exception e) {
            Log.d("ERROR", e.toString());
        }
    }

    @Override
    public final void onError(Exception e) {
        MainActivity activity = (MainActivity) view;
        Toast.makeText(activity, R.string.toast_ocr_error, Toast.LENGTH_SHORT).show();
        // Returns the user to the web view after the toast.
        activity.showWebView();
    }
}
