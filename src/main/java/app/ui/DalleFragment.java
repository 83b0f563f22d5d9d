/*
 * Hosts a full-screen WebView for the image site and forwards the fragment's pause, resume, save
 * and destroy callbacks to it. onCreateView inflates the layout and restores any saved page state.
 * onViewCreated then configures the view and loads the start page only on a fresh start. The
 * webView field is set in onCreateView, so every later callback depends on that having run.
 */
package app.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.meldetia.voicegpt.R;

public class DalleFragment extends Fragment {
    /**
     * A mobile browser user agent built from this device's Android release and model, sent in
     * place of the WebView default.
     */
    public static final String USER_AGENT = "Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ") AppleWebKit/537.36 (KHTML, like Gecko) Chrome/109.0.0.0 Mobile Safari/537.36";
    public WebView webView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dalle, container, false);
        WebView webView = (WebView) view.findViewById(R.id.dalle_web_view);
        this.webView = webView;
        // Restores the state saved by onSaveInstanceState. onViewCreated then skips the initial load, so the
        // restored page is kept.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        }
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the WebView after the fragment is torn down; the field must not be used
        // afterwards.
        this.webView.destroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.webView.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.webView.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the page history into the same bundle that onCreateView restores from.
        this.webView.saveState(outState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.webView.setWebViewClient(new DalleWebViewClient());
        WebSettings settings = this.webView.getSettings();
        // Cookie acceptance is set on the shared CookieManager, so it affects every WebView in the
        // process.
        CookieManager.getInstance().setAcceptCookie(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Links that ask for a new window are not given a separate window.
        settings.setSupportMultipleWindows(false);
        settings.setUserAgentString(USER_AGENT);
        if (savedInstanceState == null) {
            this.webView.loadUrl("https://labs.openai.com/");
        }
    }
}
