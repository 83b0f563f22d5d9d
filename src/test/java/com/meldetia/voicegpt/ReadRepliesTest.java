/*
 * Drives MainActivity under Robolectric as if its web page were reporting answers, then checks
 * what the shadowed TextToSpeech speaks, with which voice and rate, and what the speaker, rate and
 * voice dialogs store in the activity's preferences. setUp builds the activity, takes the object
 * it registered as the page's JSInterface, completes a page load and answers the first evaluated
 * script. answer then lets one second pass and answers the newest script's callback. The tests
 * expect speech only for a finished answer whose count is above the count seen at start, so the
 * helpers must run in that order.
 */
package com.meldetia.voicegpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.speech.tts.Voice;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ReadRepliesTest {
    MainActivity activity;
    ShadowWebView page;
    ActivityHolder bridge;

    @Before
    public void setUp() {
        // SpeechManager keeps its instance in a static field, so it is cleared before every build;
        // this keeps state from an earlier test from carrying over, and it matters again when
        // dialogsRightAfterAStartShowTheStoredRateAndVoice calls setUp a second time.
        speech.SpeechManager.instance = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        page = shadowOf(activity.webView);
        bridge = (ActivityHolder) page.getJavascriptInterface("JSInterface");
        // Runs the client callbacks of a successful page load, so the activity reacts as though
        // the page had finished loading.
        page.performSuccessfulPageLoadClientCallbacks();
        activity.webView.loadUrl("https://chat.openai.com/");
        // Runs the work posted to the main looper, so the activity has evaluated its first script
        // before that script's callback is taken.
        shadowOf(Looper.getMainLooper()).idle();
        page.getLastEvaluatedJavascriptCallback().onReceiveValue("1"); // the page shows one old answer
    }

    /**
     * The tests rely on one second of main-looper time for the activity to evaluate its next
     * script, whose callback then receives the JSON. For example, answer(2, true, "Hello")
     * delivers {"count":2,"done":true,"text":"Hello"}. The text is inserted without escaping, so
     * it must not contain quotes or backslashes.
     */
    void answer(int count, boolean done, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.getLastEvaluatedJavascriptCallback().onReceiveValue(
                String.format("{\"count\":%d,\"done\":%b,\"text\":\"%s\"}", count, done, text));
    }

    ShadowTextToSpeech tts() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    /**
     * Every voice made here has Locale.US, whatever its name says, and is added to the shadow's
     * static list of available voices.
     */
    Voice voice(String name) {
        Voice v = new Voice(name, Locale.US, Voice.QUALITY_NORMAL, Voice.LATENCY_NORMAL, false, Collections.emptySet());
        ShadowTextToSpeech.addVoice(v);
        return v;
    }

    @Test
    public void aNewFinishedAnswerIsSpokenWithTheStoredVoiceAndRate() {
        Voice stored = voice("en-us-x-b");
        activity.prefs.edit().putString("voice", "en-us-x-b").putFloat("speech_rate", 1.5f).commit();
        answer(1, true, "old");
        answer(2, false, "Hel");
        assertNull(tts().getLastSpokenText());
        answer(2, true, "Hello");
        assertEquals("Hello", tts().getLastSpokenText());
        assertEquals(stored, tts().getCurrentVoice());
        assertEquals(1.5f, activity.speechRate, 0);
    }

    @Test
    public void speakerOffStopsAndDoesNotSpeak() {
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.speaker));
        assertTrue(tts().isStopped());
        assertEquals(false, activity.prefs.getBoolean("read_text_enabled", true));
        answer(2, true, "Hello");
        bridge.speak("Again");
        // Idling lets anything that speak posted to the main looper run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(tts().getLastSpokenText());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.speaker));
        bridge.speak("Again");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Again", tts().getLastSpokenText());
    }

    /**
     * Opens the speech-speed dialog from the menu and returns the first child of the dialog's
     * custom view. The tests expect a label TextView at index 0 and a SeekBar at index 1.
     */
    ViewGroup rateDialog() {
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.speechSpeed));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return (ViewGroup) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
    }

    @Test
    public void rateDialogStoresTheRate() {
        ViewGroup box = rateDialog();
        ((SeekBar) box.getChildAt(1)).setProgress(150);
        // Progress 150 shows as 1.5x and is stored as 1.5f after OK, so the dialog reads progress
        // as hundredths of the rate.
        assertEquals("1.5x", ((TextView) box.getChildAt(0)).getText().toString());
        ok();
        assertEquals(1.5f, activity.prefs.getFloat("speech_rate", 0), 0);
    }

    /**
     * Opens the picker through the page bridge and returns the parent of the radio button tagged
     * with the voice name. If no button has that tag, findViewWithTag returns null and getParent
     * throws a NullPointerException.
     */
    RadioGroup pickVoice(String name) {
        bridge.pickVoice();
        shadowOf(Looper.getMainLooper()).idle();
        return (RadioGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag(name).getParent();
    }

    void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void voicePickerStoresAndAppliesTheVoice() {
        voice("en-us-x-a");
        Voice b = voice("en-us-x-b");
        voice("de-de-x-c");
        RadioGroup group = pickVoice("en-us-x-b");
        assertEquals(2, group.getChildCount());
        group.check(group.findViewWithTag("en-us-x-b").getId());
        ok();
        assertEquals("en-us-x-b", activity.prefs.getString("voice", null));
        assertEquals(b, tts().getCurrentVoice());

        group = pickVoice("en-us-x-b");
        assertTrue(((RadioButton) group.findViewWithTag("en-us-x-b")).isChecked());
        group.clearCheck();
        ok();
        assertEquals("", activity.prefs.getString("voice", null));
    }

    @Test
    public void dialogsRightAfterAStartShowTheStoredRateAndVoice() {
        voice("en-us-x-a");
        voice("en-us-x-b");
        activity.prefs.edit().putString("voice", "en-us-x-b").putFloat("speech_rate", 1.5f).commit();
        setUp();
        ViewGroup box = rateDialog();
        assertEquals("1.5x", ((TextView) box.getChildAt(0)).getText().toString());
        assertEquals(150, ((SeekBar) box.getChildAt(1)).getProgress());
        assertTrue(((RadioButton) pickVoice("en-us-x-b").findViewWithTag("en-us-x-b")).isChecked());
    }
}
