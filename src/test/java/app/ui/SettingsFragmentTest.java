/*
 * Checks the settings screen through a real MainActivity. The first bottom-bar tab opens
 * SettingsFragment. Each test clicks a preference, lets the main looper run, and then checks the
 * stored value, the page script, the started or stopped service or the email intent. BubbleState
 * and the SpeechManager singleton are reset beforehand, so no earlier test leaks state.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;

import com.meldetia.voicegpt.FloatingService;
import com.meldetia.voicegpt.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import app.display.BubbleState;
import speech.SpeechManager;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    MainActivity activity;
    SettingsFragment settings;

    @Before
    public void openSettings() {
        SpeechManager.instance = null;
        // Marks the bubble service as not running, so the first bubble toggle takes the start
        // path.
        BubbleState.running = false;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.bottomBar.getChildAt(0).performClick();
        idle();
        // Found through the tag the fragment was added under.
        settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentByTag("SettingsFragment");
    }

    void idle() {
        // Preference clicks and fragment changes post their work, so each step runs the main
        // looper before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(String key) {
        settings.findPreference(key).performClick();
        idle();
    }

    String lastScript() {
        // Returns the last script run on the page WebView, which tells which page mode was set.
        return shadowOf(activity.webView).getLastEvaluatedJavascript();
    }

    @Test
    public void switchingAutoSendOffStopsSendingAndIsStored() {
        assertTrue(settings.isVisible());
        // While settings are shown, the chat page is hidden.
        assertEquals(View.GONE, activity.webView.getVisibility());
        click("pref_auto_send");
        assertFalse(activity.autoSend);
        // The value must be saved under the preference key, not only held on the activity.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("pref_auto_send", true));
        // The third tab returns to the chat page, hiding settings and showing the WebView.
        activity.bottomBar.getChildAt(2).performClick();
        idle();
        assertFalse(settings.isVisible());
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
    }

    @Test
    public void darkModeRunsThePageScript() {
        // Opening settings has already applied light mode, so each click alternates the script
        // from there.
        assertEquals("setLightMode();", lastScript());
        click("pref_dark_mode");
        assertEquals("setDarkMode();", lastScript());
        click("pref_dark_mode");
        assertEquals("setLightMode();", lastScript());
    }

    @Test
    public void instaBubbleWithoutOverlayPermissionAsksForIt() {
        click("pref_show_insta_bubble");
        // Without overlay permission, the switch stays off until permission is granted.
        assertFalse(((SwitchPreferenceCompat) settings.findPreference("pref_show_insta_bubble")).isChecked());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Important", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void instaBubbleWithOverlayPermissionStartsAndStopsTheService() {
        // With permission granted, the click goes straight to starting the service.
        ShadowSettings.setCanDrawOverlays(true);
        click("pref_show_insta_bubble");
        assertEquals(FloatingService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertEquals("Insta bubble added", ShadowToast.getTextOfLatestToast());
        // Robolectric does not really run the service, so the running flag is set by hand to reach
        // the stop path.
        BubbleState.running = true;
        click("pref_show_insta_bubble");
        assertEquals(FloatingService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        assertEquals("Insta bubble removed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackOpensAnEmailWithTheVersion() {
        click("send_feedback");
        Intent email = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("feedback@app.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The subject carries the app's version string.
        assertTrue(email.getStringExtra(Intent.EXTRA_SUBJECT).contains("1.35"));
    }

    @Test
    public void changelogShowsTheLatestRelease() {
        click("show_changelog");
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The changelog message begins with the latest release's version.
        assertTrue(message.getText().toString().startsWith("1.35"));
    }
}
