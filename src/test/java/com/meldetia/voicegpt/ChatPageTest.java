/*
 * Tests the chat web view in MainActivity: the scripts injected when a page finishes loading, the
 * prompt sheet buttons, the loader dialog that the bridge's refresh calls drive, erasing the
 * prompt, back-button handling and the refresh menu item. ScriptLog shadows script evaluation, so
 * each test reads the scripts in order. The log is cleared after setup so that only scripts from
 * the test itself are counted.
 */
package com.meldetia.voicegpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScriptLog.class)
public class ChatPageTest {
    MainActivity activity;
    CustomWebView webView;

    @Before
    public void open() {
        speech.SpeechManager.instance = null;
        app.display.BubbleState.running = false;
        // Repeat icons are switched off so that the page-load script list matches the fixed list
        // checked below.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_show_repeat_icons", false).commit();
        // AsyncTasks go to a paused executor. runAll after setup finishes any background work
        // started during creation before the main looper is drained.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        background.runAll();
        idle();
        webView = (CustomWebView) activity.webView;
        ScriptLog.scripts.clear();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void promptSheetButtonSendsItsLabel() {
        ((ViewGroup) activity.findViewById(R.id.bottomBar)).getChildAt(1).performClick();
        // Bottom-bar item 1 opens a sheet of prompt buttons as a dialog.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        Button joke = sheet.findViewById(R.id.joke_button);
        joke.performClick();
        List<String> scripts = ScriptLog.scripts;
        // The first script appends the button label and a space to the textarea, and the last
        // script clicks the send button.
        assertTrue(scripts.get(0).contains("textarea.value + \"" + joke.getText() + " \""));
        assertTrue(scripts.get(scripts.size() - 1).contains("button.click()"));
    }

    @Test
    public void pageLoadInjectsQueryScriptsAndOnlyTheIconsSwitchedOn() {
        // onPageFinished is called by hand with the current URL, since no real page load happens.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, webView.getUrl());
        assertFalse(webView.query.isEmpty());
        // The order is fixed: the query text prefixed to script.js, then the share, search and
        // erase scripts, the copy-icons call, and a count query for the message elements.
        assertEquals(Arrays.asList(webView.query + webView.readAsset("script.js"), webView.readAsset("share.js"),
                webView.readAsset("search.js"), webView.readAsset("erase.js"), "startCopyIcons();",
                "document.querySelectorAll(\".bg-gray-50 > .text-base\").length"), ScriptLog.scripts);
    }

    @Test
    public void bridgeShowsAndClosesTheLoaderAndErasesThePrompt() {
        shadowOf(webView).getWebViewClient().onPageFinished(webView, webView.getUrl());
        ActivityHolder bridge = (ActivityHolder) shadowOf(webView).getJavascriptInterface("JSInterface");
        // Two rounds show that refresh(1) shows the loader and reloads once per call, and
        // refresh(0) closes it each time.
        for (int reloads = 1; reloads <= 2; reloads++) {
            bridge.refresh(1);
            assertTrue(webView.loaderDialog.isShowing());
            assertEquals(reloads, shadowOf(webView).getReloadInvocations());
            bridge.refresh(0);
            assertFalse(webView.loaderDialog.isShowing());
        }
        bridge.refresh(1);
        // Dismissing the loader with its positive button hides it, and a later refresh(1) still
        // reloads, for three reloads in total.
        webView.loaderDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(webView.loaderDialog.isShowing());
        bridge.refresh(1);
        assertEquals(3, shadowOf(webView).getReloadInvocations());

        bridge.erasePrompt();
        // erasePrompt sets the textarea value to an empty string.
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("textarea.value = \"\""));
    }

    @Test
    public void autoRefreshSwitchedOffReloadsNothing() {
        shadowOf(webView).getWebViewClient().onPageFinished(webView, webView.getUrl());
        // With auto refresh off, refresh action 1 reloads nothing.
        webView.setAutoRefresh(false);
        webView.bridge.handleRefreshAction(1);
        assertEquals(0, shadowOf(webView).getReloadInvocations());
    }

    @Test
    public void backWalksHistoryThenExitsOnASecondPressWithinTwoSeconds() {
        // While there is history, back steps back in the web view instead of leaving.
        shadowOf(webView).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        shadowOf(webView).setCanGoBack(false);
        activity.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        // Waiting 2.1 s lets the two-second window run out, so the next press only starts it
        // again. The press after that, inside the window, finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refreshGoesToTheChatOrReloadsIt() {
        RoboMenuItem refresh = new RoboMenuItem(R.id.refresh);
        // The first selection loads the chat address and shows the reloading toast. A second
        // selection reloads instead.
        activity.onOptionsItemSelected(refresh);
        assertEquals("https://chat.openai.com/chat", shadowOf(webView).getLastLoadedUrl());
        assertEquals(activity.getString(R.string.toast_reloading_page), ShadowToast.getTextOfLatestToast());
        activity.onOptionsItemSelected(refresh);
        assertEquals(1, shadowOf(webView).getReloadInvocations());
    }
}
