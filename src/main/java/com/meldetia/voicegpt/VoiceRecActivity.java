/*
 * Keeps a speech recognizer listening while the activity is started and opens MainActivity
 * whenever a result contains the phrase hey voice. Listening begins in onStart, and each result or
 * error starts a new session, but only while the lifecycle is at least STARTED. So onStop's
 * stopListening ends the loop. The recognizer is created in onCreate and released in onDestroy.
 */
package com.meldetia.voicegpt;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public class VoiceRecActivity extends AppCompatActivity {

    public SpeechRecognizer speechRecognizer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_rec);

        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        speechRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle bundle) {
                Log.d("VoiceRec", "onReadyForSpeech");
            }

            @Override
            public void onBeginningOfSpeech() {

            }

            @Override
            public void onRmsChanged(float v) {

            }

            @Override
            public void onBufferReceived(byte[] bytes) {

            }

            @Override
            public void onEndOfSpeech() {
                Log.d("VoiceRec", "onEndOfSpeech");
            }

            @Override
            public void onError(int i) {
                // Errors such as no match restart listening with the same settings used after a
                // result.
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                intent.putExtra("android.speech.extra.PARTIAL_RESULTS", true);
                // Long.MAX_VALUE asks the recognizer to wait as long as possible for silence
                // before treating input as complete; the first session from onStart does not set
                // it.
                intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, Long.MAX_VALUE);
                // This check keeps a result or error that arrives after onStop from restarting the
                // recognizer.
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) speechRecognizer.startListening(intent);
            }

            @Override
            public void onResults(Bundle bundle) {
                ArrayList<String> result = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                Log.d("VoiceRec", result.toString());

                // The match runs on the list's text form, so any alternative counts; for example
                // [Hey Voice open, hey boys] becomes [hey voice open, hey boys] and matches.
                if (result.toString().toLowerCase().contains("hey voice")) {
                    Intent i = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(i);
                }

                // Listening restarts after every result, whether or not MainActivity was launched.
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                intent.putExtra("android.speech.extra.PARTIAL_RESULTS", true);
                intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, Long.MAX_VALUE);
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) speechRecognizer.startListening(intent);
            }

            @Override
            public void onPartialResults(Bundle bundle) {

            }

            @Override
            public void onEvent(int i, Bundle bundle) {

            }
        });
    }

    @Override
    public final void onStart() {
        super.onStart();

        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        intent.putExtra("android.speech.extra.PARTIAL_RESULTS", true);

        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // These streams are unmuted before the recognizer is started, which is the last step.
        audioManager.setStreamMute(AudioManager.STREAM_NOTIFICATION, false);
        audioManager.setStreamMute(AudioManager.STREAM_ALARM, false);
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        audioManager.setStreamMute(AudioManager.STREAM_RING, false);
        audioManager.setStreamMute(AudioManager.STREAM_SYSTEM, false);

        speechRecognizer.startListening(intent);

    }

    @Override
    public final void onStop() {
        super.onStop();

        speechRecognizer.stopListening();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        speechRecognizer.destroy();
    }
}
