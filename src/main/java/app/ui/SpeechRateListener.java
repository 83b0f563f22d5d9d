/*
 * Applies the rate chosen on a SeekBar when the dialog is confirmed, storing it on the activity,
 * on the shared speech engine and in preferences.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;
import android.widget.SeekBar;

import com.meldetia.voicegpt.MainActivity;

import engines.TtsEngine;
import speech.SpeechManager;

public final class SpeechRateListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final SeekBar seekBar;

    public SpeechRateListener(MainActivity activity, SeekBar seekBar) {
        this.activity = activity;
        this.seekBar = seekBar;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        MainActivity activity = this.activity;
        SeekBar rateSeekbar = this.seekBar;
        // Progress is read as hundredths: progress 150 gives 1.5f, 100 gives 1.0f and 0 gives 0f.
        activity.speechRate = (float) rateSeekbar.getProgress() / 100.0F;
        SpeechManager manager = SpeechManager.getInstance();
        float speechRate = activity.speechRate;
        TtsEngine engine = manager.ttsEngine;
        // The engine field keeps the rate for later speech; a live TextToSpeech is also updated at
        // once.
        engine.speechRate = speechRate;
        TextToSpeech tts = engine.textToSpeech;
        if (tts != null) {
            tts.setSpeechRate(speechRate);
        }
        SharedPreferences.Editor editor = activity.prefs.edit();
        // The rate is saved under speech_rate after the in-memory values are set.
        editor.putFloat("speech_rate", activity.speechRate);
        editor.apply();
    }
}
