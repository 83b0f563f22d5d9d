/*
 * Checks the application's start-up. The app registers itself as VoiceGPTApp.appContext and
 * AdsInitializer ends up initialized. A repeated onCreate adds no second initialization listener.
 * MainActivity, built with a stored language, shows no dialog and puts that language in its web
 * view query. Destroying the activity leaves SpeechManager's engine without a TextToSpeech.
 */
package com.meldetia.voicegpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import ads.AdsInitializer;
import speech.SpeechManager;

@RunWith(RobolectricTestRunner.class)
public class VoiceGPTAppTest {
    @Test
    public void theAppStartsAdsOnceAndMainActivityWithoutAnUpdateDialog() {
        VoiceGPTApp app = (VoiceGPTApp) RuntimeEnvironment.getApplication();
        assertSame(app, VoiceGPTApp.appContext);
        AdsInitializer ads = AdsInitializer.getInstance();
        assertTrue(ads.initialized);
        // A fresh process: the first start initializes on the calling thread, a second does nothing.
        ads.initialized = false;
        // With the manager nulled, ensureManager creates a fresh SettingManager, so the count
        // checked below includes only listeners added by these two onCreate calls.
        ads.settingManager = null;
        app.onCreate();
        assertTrue(ads.initialized);
        app.onCreate();
        // One listener after two calls shows that the second onCreate added none.
        assertEquals(1, ads.settingManager.listeners.size());

        SpeechManager.instance = null;
        // Any AsyncTask runs inline on the calling thread, so its result is in place by the time
        // the activity is checked.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Package name plus _preferences is the file PreferenceManager uses for default shared
        // preferences, so the activity sees this language as a normal setting.
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit().putString("language", "de").apply();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(((CustomWebView) controller.get().webView).query.contains("\"language\":\"de\""));

        controller.destroy();
        assertNull(SpeechManager.getInstance().ttsEngine.textToSpeech);
    }
}
