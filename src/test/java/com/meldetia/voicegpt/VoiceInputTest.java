/*
 * Robolectric tests of MainActivity's voice input. setUp grants RECORD_AUDIO and registers a
 * recognition service so speech recognition counts as available. tapVoice starts the activity and
 * taps the bottom bar's fourth child, and hear feeds partial or final results to the newest shadow
 * recognizer. The tests read what reached the page from the last evaluated script and from the
 * newest MainActivity log line. They expect a final result to be appended to the textarea with a
 * trailing space, and, with auto-send on, a button click.
 */
package com.meldetia.voicegpt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import speech.SpeechManager;

@RunWith(RobolectricTestRunner.class)
public class VoiceInputTest {
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        SpeechManager.instance = null;
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ResolveInfo service = new ResolveInfo();
        service.serviceInfo = new ServiceInfo();
        service.serviceInfo.packageName = "recognizer";
        service.serviceInfo.name = "recognizer.Service";
        // Registers a service that answers RecognitionService.SERVICE_INTERFACE, the intent used
        // to look up recognizer availability. unavailableRecognizerOffersTheGoogleApp removes this
        // entry by its package name, recognizer.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(RecognitionService.SERVICE_INTERFACE), service);
    }

    static MainActivity tapVoice() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tests treat child 3, the fourth in the bottom bar, as the voice button.
        activity.bottomBar.getChildAt(3).performClick();
        return activity;
    }

    /**
     * Wraps the text as the only entry of RESULTS_RECOGNITION and delivers it to the recognizer
     * created last, as either a partial or a final result.
     */
    static void hear(boolean partial, String text) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(text)));
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        if (partial) recognizer.triggerOnPartialResults(bundle);
        else recognizer.triggerOnResults(bundle);
    }

    static String lastScript(MainActivity activity) {
        return shadowOf(activity.webView).getLastEvaluatedJavascript();
    }

    /**
     * List.get(-1) throws IndexOutOfBoundsException, so this fails if nothing was logged under the
     * MainActivity tag.
     */
    static String appended() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MainActivity");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void speechTypesAndSendsThePrompt() {
        MainActivity activity = tapVoice();
        TextView preview = activity.voiceDialog.findViewById(R.id.speechPreview);
        assertSame(activity.voiceDialog, ShadowDialog.getLatestDialog());
        assertTrue(activity.voiceDialog.isShowing());
        assertEquals("...", preview.getText().toString());
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isStopped());

        hear(true, "hello");
        hear(true, "hello world");
        assertEquals("hello world ", preview.getText().toString());
        hear(false, "say \"hi\"");

        assertFalse(activity.voiceDialog.isShowing());
        // The final text say "hi" must arrive in the script as the literal "say \"hi\" ": quotes
        // escaped, trailing space inside the literal, added to textarea.value.
        assertTrue(appended().contains("textarea.value + \"say \\\"hi\\\" \""));
        assertTrue(lastScript(activity).contains("button.click()"));
    }

    @Test
    public void withoutPermissionAsksForIt() {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity activity = tapVoice();
        assertEquals(app.getString(R.string.toast_missing_record_perm), ShadowToast.getTextOfLatestToast());
        // Request code 5 is the one the activity is expected to use for the record-permission
        // request.
        assertEquals(5, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertFalse(activity.voiceDialog.isShowing());
    }

    @Test
    public void stopButtonDropsTheResult() {
        MainActivity activity = tapVoice();
        String before = lastScript(activity);
        // After the stop control closes the dialog, a late final result must leave the last
        // evaluated script unchanged.
        activity.voiceDialog.findViewById(R.id.voice_linear_layout).performClick();
        assertFalse(activity.voiceDialog.isShowing());
        hear(false, "dropped");
        assertEquals(before, lastScript(activity));
    }

    @Test
    public void unavailableRecognizerOffersTheGoogleApp() {
        shadowOf(app.getPackageManager()).removeResolveInfosForIntent(new Intent(RecognitionService.SERVICE_INTERFACE), "recognizer");
        MainActivity activity = tapVoice();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.dialog_google_app_needed), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button is expected to start an activity whose data URI ends with the app's
        // package id as its id parameter.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("id=com.google.android.googlequicksearchbox"));
    }

    @Test
    public void withAutoSendOffOnlyAppends() {
        // Committed before the activity is built, so the setting is in place when the voice button
        // is tapped.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_auto_send", false).commit();
        MainActivity activity = tapVoice();
        hear(false, "note");
        assertTrue(appended().contains("\"note \""));
        assertFalse(lastScript(activity).contains("click"));
    }

    @Test
    public void escapeJsKeepsTheStringLiteralWhole() {
        // Worked case: the input quote a backslash b slash c newline d becomes backslash-quote, a,
        // two backslashes, b, backslash-slash, c, backslash-n, d, so the text cannot end or break
        // the JavaScript string it is placed in.
        assertEquals("\\\"a\\\\b\\/c\\nd", MainActivity.escapeJs("\"a\\b/c\nd"));
    }
}
