/*
 * A WebView that exposes a JavaScript bridge to pages and injects script assets plus a query
 * string after every page load. It then starts icon features according to user preferences.
 * setWebViewClient wraps the caller's client, so injection always runs before the caller's
 * onPageFinished. showLoader shows a non-cancelable loader dialog at most once while its flag
 * stays set.
 */
package com.meldetia.voicegpt;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import app.ui.WebViewCallback;
import app.ui.WebViewDismissListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class CustomWebView extends WebView {

    /**
     * Guards showLoader so that only one dialog is created until this is set back to false.
     */
    public boolean loaderShown = false;
    public WebViewCallback bridge = new WebViewCallback(this);
    public AlertDialog loaderDialog;

    /**
     * Script text placed directly in front of script.js on every load; it is empty by default.
     */
    public String query = "";

    public WebView currentPage;
    public Context context;

    public boolean autoRefresh = true;

    public static final int DEFAULT_STATE = 0;

    public interface WebViewListener {



    }

    public  CustomWebView(Context ctx, AttributeSet attrs){
        // The context is cast to Activity for the bridge, so this view must be created with an
        // Activity context.
        super(ctx, attrs);

        // Allow debug in debuggable builds.
        if ((ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // Add javascript interface.
        addJavascriptInterface(new ActivityHolder((Activity) ctx, bridge), "JSInterface");


        context = ctx;



    }

    /**
     * readLine drops line terminators, so the asset's lines are joined with nothing between them.
     * On an IOException the stack trace is printed and whatever was read before the failure is
     * returned.
     */
    public final String readAsset(String filename) {

        StringBuilder returnString = new StringBuilder();
        BufferedReader input = null;
        try {
            AssetManager assetManager = context.getAssets();
            input = new BufferedReader(new InputStreamReader(
                    assetManager.open(filename)));

            String line;
            while ((line = input.readLine()) != null) {
                returnString.append(line);
            }
            input.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return returnString.toString();
    }



    public final void showLoader()
    {
        try {
            if (!loaderShown) {
                loaderShown = true;
                // The dialog is built on the view's context, and any failure while building or
                // showing it is only logged.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                builder.setTitle("Auto-refresh Active");

                // set the description
                builder.setMessage("Please wait a moment!");

                builder.setView(R.layout.loader);

                builder.setCancelable(false);

                builder.setPositiveButton("Cancel", new WebViewDismissListener(this));

                // build and show it on screen
                loaderDialog = builder.create();
                loaderDialog.show();
            }
        }
        catch (Exception e) {
            Log.d("ERROR", e.toString());
        }
    }

    public void setAutoRefresh(boolean enabled)
    {
        autoRefresh = enabled;

    }

    /**
     * Only onPageFinished reaches the given client, and its other callbacks are never called. The
     * given client must not be null, since it is called at the end of every load.
     */
    @Override
    public void setWebViewClient(WebViewClient webViewClient) {
        // This fixed client is installed, and hands onPageFinished on to the passed one. It injects
        // the scripts after every page load.
        super.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Remembers the latest finished page. The query is then sent in the same call as
                // script.js, so it runs at the start of that script.
                currentPage = view;

                // Inject query to website.
                view.evaluateJavascript("" +
                        query +
                        readAsset("script.js"), null);

                view.evaluateJavascript(readAsset("share.js"), null);
                view.evaluateJavascript(readAsset("search.js"), null);
                view.evaluateJavascript(readAsset("erase.js"), null);

                // Both icon preferences default to true, so the icons start unless turned off. A
                // preferences failure is logged and the caller's client is still notified.
                try {

                    Context context = getContext();
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

                    Boolean old = sharedPreferences.getBoolean("pref_show_repeat_icons", true);
                    if (old == true) {
                        view.evaluateJavascript("startSpeakerIcons();", null);
                    }

                    old = sharedPreferences.getBoolean("pref_show_copy_icons", true);
                    if (old == true) {
                        view.evaluateJavascript("startCopyIcons();", null);
                    }
                }
                catch (Exception e)
                {
                    Log.e("ERROR", e.toString());
                }
                webViewClient.onPageFinished(view, url);
            }
        });


    }
}
