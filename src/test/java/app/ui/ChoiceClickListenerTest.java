/*
 * Checks the rating prompt's "rate later" button. Through a real MainActivity, it must postpone
 * the prompt and open a mailto email. Through a bare ChoiceClickListener with no listener, it must
 * only postpone and log.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.meldetia.voicegpt.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import ratingdialog.RatingPrompt;
import ratingstore.RatingStore;
import speech.SpeechManager;

@RunWith(RobolectricTestRunner.class)
public class ChoiceClickListenerTest {
    @Test
    public void rateLaterPostponesThePromptAndOpensTheFeedbackEmail() {
        // Clears the SpeechManager singleton, so that the activity set up here starts from a fresh
        // one.
        SpeechManager.instance = null;
        // Two earlier launches: this third start makes the prompt due.
        RuntimeEnvironment.getApplication().getSharedPreferences("rating_prompt", 0).edit().putInt("launches", 2).apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Runs the work the click posted, so the started activity can be read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent email = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:", email.getDataString());
        // A further launch that shows no new dialog proves the prompt was pushed back.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertSame(prompt, ShadowDialog.getLatestDialog());
    }

    @Test
    public void rateLaterWithoutAListenerOnlyPostpones() {
        Application app = RuntimeEnvironment.getApplication();
        // Confirms the prompt is due before the click, so the later false comes from the click
        // itself.
        assertTrue(RatingStore.due(app, 0, 2));
        // RatingPrompt with null has no rate-later listener, so the click can only postpone.
        new ChoiceClickListener(app, new RatingPrompt(null), 1).onClick(null, DialogInterface.BUTTON_NEUTRAL);

        assertFalse(RatingStore.due(app, 0, 2));
        assertNull(shadowOf(app).getNextStartedActivity());
        // The listener's warning is the second entry logged under that tag.
        assertEquals("Rate later button has no click listener.", ShadowLog.getLogsForTag("awesome_app_rating").get(1).msg);
    }
}
