/*
 * Checks the language picker opened from the language code label. Choosing a language and
 * confirming must store it and apply it everywhere. The offered list must come from the languages
 * the installed recognizer app reports. Cancelling, or confirming with nothing picked, must leave
 * everything as it was. Each test builds a real MainActivity and finds options by their
 * language-code tags.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.meldetia.voicegpt.MainActivity;
import com.meldetia.voicegpt.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import speech.SpeechManager;

@RunWith(RobolectricTestRunner.class)
public class LanguagePickerListenerTest {
    MainActivity activity;

    @Before
    public void start() {
        // The SpeechManager singleton outlives a single test, so it is cleared before each
        // activity is built.
        SpeechManager.instance = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    AlertDialog openPicker() {
        // The click only posts the dialog, and idling the main looper lets it appear.
        activity.findViewById(R.id.language_code_text_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    View option(AlertDialog dialog, String code) {
        // Each option view is tagged with its language code, so missing codes give null.
        return dialog.getWindow().getDecorView().findViewWithTag(code);
    }

    @Test
    public void pickingGermanStoresAndAppliesIt() {
        AlertDialog dialog = openPicker();
        // The choice takes effect only once the positive button is pressed.
        option(dialog, "de").performClick();
        press(dialog, DialogInterface.BUTTON_POSITIVE);

        assertEquals("de", activity.prefs.getString("language", null));
        assertEquals("DE", ((TextView) activity.findViewById(R.id.language_code_text_view)).getText().toString());
        // The recognizer and the text-to-speech engine must both switch to the new locale.
        assertEquals(Locale.GERMAN, SpeechManager.getInstance().recognizerHolder.locale);
        assertEquals(Locale.GERMAN, SpeechManager.getInstance().ttsEngine.locale);
        assertEquals("de", activity.getResources().getConfiguration().locale.getLanguage());
        // A new activity reads the stored language, so the label survives a restart.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("DE", ((TextView) next.findViewById(R.id.language_code_text_view)).getText().toString());
    }

    @Test
    public void theGoogleAppsReportedLanguagesFillTheList() {
        PackageInfo google = new PackageInfo();
        google.packageName = "com.google.android.googlequicksearchbox";
        // The picker asks for this package's languages only once it is installed.
        shadowOf(activity.getPackageManager()).installPackage(google);
        // The Google app answers the ordered broadcast with its languages in the result extras.
        activity.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The reported tags replace the app's own list, and each is offered under its
                // language part only.
                getResultExtras(true).putStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES,
                        new ArrayList<>(Arrays.asList("sv-SE", "fi-FI")));
            }
        }, new IntentFilter(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS));
        // Set after setup, so its only effect is on which option starts checked when the picker
        // opens.
        activity.prefs.edit().putString("language", "fi").apply();

        AlertDialog dialog = openPicker();
        RadioButton swedish = (RadioButton) option(dialog, "sv");
        // The label combines the region's flag with the full locale's display name.
        assertEquals(FlagEmoji.flagsFor("SE") + " " + new Locale("sv", "SE").getDisplayName(), swedish.getText().toString());
        assertTrue(((RadioButton) option(dialog, "fi")).isChecked());
        // "de" is missing because only the reported languages are listed.
        assertNull(option(dialog, "de"));
    }

    @Test
    public void cancelOrNothingPickedChangesNothing() {
        // "sv" is not in the app's own list, so no option starts checked.
        activity.prefs.edit().putString("language", "sv").apply();
        AlertDialog dialog = openPicker();
        option(dialog, "fr").performClick();
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        // Confirming a fresh picker with nothing chosen must not save "fr" or anything else.
        press(openPicker(), DialogInterface.BUTTON_POSITIVE);

        assertEquals("sv", activity.prefs.getString("language", null));
        // The label and the recognizer keep the English the activity started with.
        assertEquals("EN", ((TextView) activity.findViewById(R.id.language_code_text_view)).getText().toString());
        assertEquals(new Locale("en"), SpeechManager.getInstance().recognizerHolder.locale);
    }
}
