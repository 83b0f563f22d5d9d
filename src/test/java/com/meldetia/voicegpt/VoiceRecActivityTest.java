/*
 * Tests that VoiceRecActivity keeps listening for a wake phrase. Each result or error that does
 * not open the app restarts the shadow recognizer with a new intent. A result list whose second
 * alternative is "Hey Voice what's up" starts MainActivity. After stop, neither results nor errors
 * restart listening, and destroy releases the recognizer.
 */
package com.meldetia.voicegpt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VoiceRecActivityTest {
    /**
     * Builds a bundle with the given alternatives in order, the first one first.
     */
    private static Bundle results(String... texts) {
        Bundle b = new Bundle();
        b.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(texts)));
        return b;
    }

    @Test
    public void wakePhraseOpensTheApp() {
        VoiceRecActivity activity = Robolectric.buildActivity(VoiceRecActivity.class).setup().get();
        ShadowSpeechRecognizer rec = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        Intent first = rec.getLastRecognizerIntent();
        assertNotNull(first);
        rec.triggerOnResults(results("hello"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A different intent object shows that listening was started again after the non-matching
        // result.
        assertNotSame(first, rec.getLastRecognizerIntent());
        rec.triggerOnResults(results("hi", "Hey Voice what's up"));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Intent again = rec.getLastRecognizerIntent();
        rec.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        assertNotSame(again, rec.getLastRecognizerIntent());
        // The restart asks for a complete-silence length of Long.MAX_VALUE milliseconds; the
        // default of 0 makes a missing extra fail this check.
        assertEquals(Long.MAX_VALUE, rec.getLastRecognizerIntent().getLongExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 0));
    }

    @Test
    public void stoppedActivityListensNoMoreAndDestroyReleasesTheRecognizer() {
        ActivityController<VoiceRecActivity> controller = Robolectric.buildActivity(VoiceRecActivity.class).setup();
        ShadowSpeechRecognizer rec = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        // Stopping comes first, so the result and the error that follow must not start a new
        // listen; the identical last intent proves none was started.
        controller.stop();
        Intent last = rec.getLastRecognizerIntent();
        rec.triggerOnResults(results("hello"));
        rec.triggerOnError(SpeechRecognizer.ERROR_CLIENT);
        assertSame(last, rec.getLastRecognizerIntent());
        controller.destroy();
        assertTrue(rec.isDestroyed());
    }
}
