/*
 * Bridges the chat page to the app. Each method the page calls builds a Runnable or lambda and
 * posts it to the held activity's UI thread. Nothing touches views on the calling thread. Several
 * methods cast the activity to MainActivity, and refresh passes its action on to callback.
 */
package com.meldetia.voicegpt;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import app.ui.DialogRunnable;
import app.ui.ShareConversationRunnable;
import app.ui.WebViewCallback;

/**
 * The page bridge, added to CustomWebView as "JSInterface". The page scripts call its methods on
 * a background thread; each one hands its work to the UI thread.
 */
public final class ActivityHolder {
    /**
     * Must be a MainActivity for openOnlineContext, speak and pickVoice, whose casts fail
     * otherwise.
     */
    public final Activity context;
    public final WebViewCallback callback;

    public ActivityHolder(Activity context, WebViewCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @JavascriptInterface
    public final void shareConversation(String conversationData) {
        context.runOnUiThread(new ShareConversationRunnable(this, conversationData));
    }

    @JavascriptInterface
    public final void erasePrompt() {
        // The 0 picks DialogRunnable's case; its meaning is set inside DialogRunnable.
        context.runOnUiThread(new DialogRunnable(0, this));
    }

    @JavascriptInterface
    public final void openOnlineContext() {
        context.runOnUiThread(() -> ((MainActivity) context).showOnlineContextDialog());
    }

    @JavascriptInterface
    public final void refresh(int action) {
        context.runOnUiThread(() -> callback.handleRefreshAction(action));
    }

    @JavascriptInterface
    public final void speak(String text) {
        // The cast runs on the calling thread, before anything is posted.
        MainActivity activity = (MainActivity) context;
        context.runOnUiThread(() -> {
            // The flag is read when the runnable runs on the UI thread, not when the page calls,
            // so a toggle made in between is honoured.
            if (activity.readTextEnabled) {
                activity.speakText(text);
            }
        });
    }

    @JavascriptInterface
    public final void pickVoice() {
        MainActivity activity = (MainActivity) context;
        // The language is read when the runnable runs, so a change made before that point is used.
        context.runOnUiThread(() -> activity.showVoicePicker(activity.language));
    }
}
