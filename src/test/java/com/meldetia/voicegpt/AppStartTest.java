/*
 * Checks a cold start the way the launcher would do it. The application class is VoiceGPTApp and
 * the launch intent resolves to MainActivity. After the main looper is drained, the web view has
 * loaded the chat page, the language label reads EN, bottom-bar item 2 is active, and the ad
 * banner is visible for a user without a subscription.
 */
package com.meldetia.voicegpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startsOnTheChatTabWithTheBannerForAnUnpaidUser() {
        // Drops any SpeechManager an earlier test left behind in the same process.
        speech.SpeechManager.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof VoiceGPTApp);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // Idling runs the work posted during setup before any state is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("https://chat.openai.com/", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals("EN", ((TextView) activity.findViewById(R.id.language_code_text_view)).getText().toString());
        assertEquals(2, activity.bottomBar.getItemActiveIndex());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
    }
}
