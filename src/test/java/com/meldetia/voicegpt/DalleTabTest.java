/*
 * Checks the image tab at bottom-bar index 5. The tab holds DalleFragment, whose own web view
 * loads the labs page with MainActivity's user agent while the chat web view is hidden. Visiting
 * the tab again reuses the hidden fragment, the refresh menu item reloads that fragment's page,
 * and voice input while the tab is active types into both web views. Setup reuses VoiceInputTest's
 * preparation so that hear can deliver recognized speech.
 */
package com.meldetia.voicegpt;

import static com.meldetia.voicegpt.VoiceInputTest.hear;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import app.ui.DalleFragment;

@RunWith(RobolectricTestRunner.class)
public class DalleTabTest {
    MainActivity activity;

    @Before
    public void setUp() {
        new VoiceInputTest().setUp();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Clicks a bottom-bar item and idles so the fragment transaction commits before the lookup by
     * tag. The result is null if no DalleFragment has been added yet.
     */
    DalleFragment tap(int index) {
        activity.bottomBar.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (DalleFragment) activity.getSupportFragmentManager().findFragmentByTag("DalleFragment");
    }

    @Test
    public void dalleTabShowsTheLabsPage() {
        DalleFragment dalle = tap(5);
        assertEquals("https://labs.openai.com/", shadowOf(dalle.webView).getLastLoadedUrl());
        assertEquals(MainActivity.userAgent, dalle.webView.getSettings().getUserAgentString());
        assertEquals(View.GONE, activity.webView.getVisibility());
        assertEquals(5, activity.bottomBar.getItemActiveIndex());
    }

    @Test
    public void secondVisitReusesTheFragment() {
        DalleFragment dalle = tap(5);
        tap(2);
        assertTrue(dalle.isHidden());
        assertSame(dalle, tap(5));
        assertFalse(dalle.isHidden());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.refresh));
        assertEquals(1, shadowOf(dalle.webView).getReloadInvocations());
    }

    @Test
    public void voiceInImageModeTypesIntoBothPages() {
        DalleFragment dalle = tap(5);
        // Item 3 starts voice input without leaving the image tab, since the active index stays at
        // 5.
        tap(3);
        hear(false, "a cat");
        // The recognized text plus a space is typed in and an input event is dispatched. The chat
        // web view receives the identical script.
        String script = shadowOf(dalle.webView).getLastEvaluatedJavascript();
        assertTrue(script.contains("\"a cat \"") && script.contains("dispatchEvent(event)"));
        assertEquals(script, shadowOf(activity.webView).getLastEvaluatedJavascript());
        assertEquals(5, activity.bottomBar.getItemActiveIndex());
    }
}
