/*
 * Turns the speech-rate seek bar into a speaking speed. Progress is divided by 100, and the result
 * is stored on the shared SpeechManager's TtsEngine. It is applied to the live TextToSpeech right
 * away if one exists, and is echoed in the label.
 */
package app.ui;

import android.speech.tts.TextToSpeech;
import android.widget.SeekBar;
import android.widget.TextView;

import speech.SpeechManager;
import engines.TtsEngine;

public final class SpeechRateSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final TextView rateLabel;

    public SpeechRateSeekBarListener(TextView rateLabel) {
        this.rateLabel = rateLabel;
    }
	
 
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Progress 150 gives 1.5f and the label "1.5x"; progress 0 gives a rate of 0.
		float rate = ((float) progress) / 100.0f;
		SpeechManager speechManager = SpeechManager.getInstance();
		TtsEngine engine = speechManager.ttsEngine;
		// Keeps the rate on the engine even when no TextToSpeech exists yet, so it is not lost.
		engine.speechRate = rate;
		TextToSpeech textToSpeech = engine.textToSpeech;
		if (textToSpeech != null) {
			textToSpeech.setSpeechRate(rate);
		}
        this.rateLabel.setText(rate + "x");
    }

 
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

 
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
