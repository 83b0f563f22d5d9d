/*
 * Records scripts in one static list that every WebView and every test share. Nothing here clears
 * the list, so a test reading it must clear it first or look only at entries added after a known
 * point.
 */
package com.meldetia.voicegpt;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/** Keeps every script a WebView is given; Robolectric's own shadow keeps only the last one. */
@Implements(WebView.class)
public class ScriptLog extends ShadowWebView {
    public static final List<String> scripts = new ArrayList<>();

    @Implementation
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        scripts.add(script);
        // Passing the call on keeps ShadowWebView's last-script and last-callback getters working.
        super.evaluateJavascript(script, callback);
    }
}
