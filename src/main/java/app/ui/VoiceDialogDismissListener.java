/*
 * Turns listening off when the voice dialog closes, and stops the shared SpeechManager's
 * recognizer if one exists.
 */
package app.ui;

import android.content.DialogInterface;
import android.speech.SpeechRecognizer;

import com.meldetia.voicegpt.MainActivity;

import speech.SpeechManager;

/** The voice dialog was dismissed: listening is off and the recognizer stops. */
public final class VoiceDialogDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public VoiceDialogDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // listening is a one-element array on the activity, so this write is seen by the code that
        // shares it.
        activity.listening[0] = false;
        SpeechRecognizer speechRecognizer = SpeechManager.getInstance().recognizerHolder.speechRecognizer;
        if (speechRecognizer != null) {
            speechRecognizer.stopListening();
        }
    }
}
