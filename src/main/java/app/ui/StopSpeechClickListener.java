/*
 * Stops voice interaction on click: hides the voice dialog, flags the activity to ignore speech
 * results, then stops speech and cancels the recognizer.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import com.meldetia.voicegpt.MainActivity;

import speech.SpeechManager;

public final class StopSpeechClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public StopSpeechClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        MainActivity activity = this.activity;
        activity.voiceDialog.hide();
        // Set before cancelling, so the flag is already on when the recognizer stops.
        activity.ignoreSpeechResult = true;

        // Failures from either call are logged, not thrown; if stop throws, the cancel is skipped.
        try {
            SpeechManager.getInstance().stop();
            SpeechManager.getInstance().recognizerHolder.speechRecognizer.cancel();
        } catch (Exception e) {
            Log.e(activity.TAG, e.toString());
        }

    }
}
