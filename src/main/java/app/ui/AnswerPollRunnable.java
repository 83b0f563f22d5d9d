/*
 * Serves as both the repeating task and the receiver of the script's result: run evaluates
 * ANSWERS_SCRIPT with this object as callback and reposts itself, and onReceiveValue compares the
 * returned count with the stored one.
 */
package app.ui;

import android.os.Handler;
import android.util.Log;
import android.webkit.ValueCallback;

import com.meldetia.voicegpt.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Polls the chat page every second: once a new answer has finished (the page shows no streaming
 * answer), its text is read aloud when reading is on for all replies. The last answer count is
 * kept in colors[0], which PageCountCallback starts on each page load.
 */
public final class AnswerPollRunnable implements Runnable, ValueCallback<String> {
    public static final String ANSWERS_SCRIPT = "(function(){var answers = document.querySelectorAll(\".bg-gray-50 > .text-base\");"
            + "return {count: answers.length, done: document.querySelector(\".result-streaming\") == null,"
            + " text: answers.length > 0 ? answers[answers.length - 1].innerText : \"\"};})()";
    public final MainActivity activity;
    public final Handler handler;

    public AnswerPollRunnable(MainActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        if (activity.webView != null) {
            activity.webView.evaluateJavascript(ANSWERS_SCRIPT, this);
        }
        // Reposted even when webView is null, so the loop never ends by itself.
        handler.postDelayed(this, 1000);
    }

    @Override
    public final void onReceiveValue(String value) {
        try {
            JSONObject answers = new JSONObject(value);
            // While an answer streams the stored count is kept, so that answer still counts as new
            // once it is done.
            if (!answers.getBoolean("done")) {
                return;
            }
            int count = answers.getInt("count");
            // Example: stored 2 and three finished answers speaks the last one; the next poll sees
            // 3 and stays quiet.
            if (count > activity.colors[0] && activity.readTextEnabled && activity.readAllReplies) {
                activity.speakText(answers.getString("text"));
            }
            // Saved even with reading off, so turning reading on later replays nothing.
            activity.colors[0] = count;
        } catch (JSONException | NullPointerException e) {
            Log.d("ERROR", "no answers on the page: " + e);
        }
    }
}
