/*
 * Covers the floating bubble. When pref_show_insta_bubble is on and overlays may be drawn,
 * MainActivity starts FloatingService, which posts a service notification and adds overlay windows
 * through the window manager. The tests tap the bubble to reopen the app and start listening, use
 * the panel button, check an intent that arrives right after a pause, and check the
 * missing-permission path. New windows are found through the window manager shadow's view list,
 * newest last.
 */
package com.meldetia.voicegpt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.speech.RecognitionService;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import app.display.BubbleState;

@RunWith(RobolectricTestRunner.class)
public class BubbleTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        // BubbleState.running and the SpeechManager singleton are static, so both are reset before
        // every test.
        BubbleState.running = false;
        speech.SpeechManager.instance = null;
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_show_insta_bubble", true).commit();
    }

    /**
     * Grants overlay permission and lets the activity start the service. The service is then built
     * from the exact intent the activity sent, so the start command sees the same extras.
     */
    private FloatingService startBubble() {
        ShadowSettings.setCanDrawOverlays(true);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(FloatingService.class.getName(), start.getComponent().getClassName());
        // startCommand(0, 1) passes flags 0 and start id 1.
        return Robolectric.buildService(FloatingService.class, start).create().startCommand(0, 1).get();
    }

    private static List<View> windows(Context c) {
        return ((ShadowWindowManagerImpl) Shadow.extract(c.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    private static View lastWindow(Context c) {
        List<View> views = windows(c);
        return views.get(views.size() - 1);
    }

    /**
     * A down and an up event at (5, 5) with no time between them act as a tap rather than a drag.
     */
    private static void tap(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    @Test
    public void bubbleTapOpensTheAppAndListens() {
        // With pref_insta_bubble_listen on, record-audio granted and a recognition service
        // registered, reopening the app from the bubble should start speech recognition.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_insta_bubble_listen", true).commit();
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        ComponentName rs = new ComponentName("host", "host.Recognizer");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(rs);
        shadowOf(app.getPackageManager()).addIntentFilterForService(rs, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        FloatingService service = startBubble();
        assertTrue(BubbleState.running);
        // The service notification must use the bubble_service channel and be ongoing, of minimum
        // priority and in the service category.
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("bubble_service", n.getChannelId());
        assertEquals(Notification.FLAG_ONGOING_EVENT, n.flags & Notification.FLAG_ONGOING_EVENT);
        assertEquals(Notification.PRIORITY_MIN, n.priority);
        assertEquals(Notification.CATEGORY_SERVICE, n.category);
        View bubble = lastWindow(service);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) bubble.getLayoutParams();
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, p.type);
        // The bubble's x and y add up to 0. Its width is 45 dp in pixels, for example 90 px at
        // density 2.0.
        assertEquals(0, p.x + p.y);
        assertEquals(Math.round(45 * app.getResources().getDisplayMetrics().density), p.width);
        tap(bubble);
        // The tap starts MainActivity as a new task that reuses the top instance, with
        // started_from_service set.
        Intent open = shadowOf(service).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("started_from_service", false));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP, open.getFlags());
        // Delivering this intent to the running activity starts listening, so a recognizer intent
        // is recorded.
        main.newIntent(open);
        assertNotNull(shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent());
    }

    @Test
    public void panelButtonOpensTheApp() {
        FloatingService service = startBubble();
        View bubble = lastWindow(service);
        tap(bubble);
        // The activity opened by the bubble tap is taken off the queue, so the next started
        // activity must come from the panel button.
        shadowOf(service).getNextStartedActivity();
        int shown = windows(service).size();
        View panel = lastWindow(service);
        // The panel button shows a toast, removes one window, keeps the bubble visible and opens
        // MainActivity.
        panel.findViewById(R.id.myButton).performClick();
        assertEquals("hello from card view from java", ShadowToast.getTextOfLatestToast());
        assertEquals(shown - 1, windows(service).size());
        assertEquals(View.VISIBLE, bubble.getVisibility());
        assertEquals(MainActivity.class.getName(), shadowOf(service).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tapRightAfterPauseMovesTaskBack() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // After onPause, an intent marked started_from_service moves the task to the back.
        c.pause();
        c.newIntent(new Intent().putExtra("started_from_service", true));
        assertTrue(shadowOf(c.get()).isTaskMovedToBack());
    }

    @Test
    public void noOverlayPermissionNoService() {
        // Without overlay permission, no service is started and the missing-permission toast is
        // shown.
        ShadowSettings.setCanDrawOverlays(false);
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(app.getString(R.string.toast_missing_overlay_perm), ShadowToast.getTextOfLatestToast());
    }
}
