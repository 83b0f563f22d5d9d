/*
 * Drives the JavaScript bridge that MainActivity registers on its web view as JSInterface.
 * ScriptLog shadows script evaluation so that injected JavaScript can be inspected. Online context
 * is tested against a local mock server: the address typed into the dialog is fetched, the
 * progress dialog closes, and the page text goes into the prompt script, while a 500 reply gives a
 * toast instead. Sharing is tested for an empty conversation and for a share address that cannot
 * be reached. Background work is waited for by polling with await.
 */
package com.meldetia.voicegpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScriptLog.class)
public class ActivityHolderTest {
    /**
     * Field initializers run for each test instance, so every test gets a new activity and its own
     * bridge.
     */
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ActivityHolder bridge = (ActivityHolder) shadowOf(activity.webView).getJavascriptInterface("JSInterface");

    // Idles the main looper until the condition holds, for up to 10 s.
    static boolean await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 50 ms give the 10 s limit. Idling after each sleep runs the callbacks that
        // background threads posted to the main looper.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more at the end, so a timeout returns false for assertTrue
        // to report.
        return done.getAsBoolean();
    }

    // Types the input into the online context dialog and presses OK; returns the progress dialog.
    Dialog search(String input) {
        bridge.openOnlineContext();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText(input);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the click's work run, so the progress dialog is the latest dialog when it is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void putsTheTextOfTheSearchedPageIntoThePrompt() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("<html><body><p>Context from the page</p></body></html>"));
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        ScriptLog.scripts.clear();
        Dialog progress = search("http://127.0.0.1:" + server.getPort() + "/page");
        assertTrue(progress.isShowing());
        assertTrue(await(() -> !progress.isShowing()));
        // The fetch must send a user agent containing Chrome/87. takeRequest waits up to 1 s for
        // the recorded request.
        assertTrue(server.takeRequest(1, TimeUnit.SECONDS).getHeader("User-Agent").contains("Chrome/87"));
        // The paragraph text, followed by a space, is appended to the textarea value in one of the
        // evaluated scripts.
        assertTrue(ScriptLog.scripts.stream().anyMatch(s -> s.contains("textarea.value + \"Context from the page \"")));
        server.shutdown();
    }

    @Test
    public void sharesAConversationAndShowsTheFailureWhenTheShareAddressCannotBeReached() throws Exception {
        bridge.shareConversation("{\"user\":\"u\",\"messages\":[{\"text\":\"hi\"}]}");
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the share dialog starts the upload, and await gives the failure time to show
        // up as a toast.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> "Error occurred when trying to share conversation!".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void toastsAnEmptyConversationAndAFailedSearch() throws Exception {
        // An empty messages array is rejected with a toast.
        bridge.shareConversation("{\"user\":\"u\",\"messages\":[]}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("This conversation is empty!", ShadowToast.getTextOfLatestToast());

        MockWebServer server = new MockWebServer();
        // A 500 status counts as a failed load and shows the online-context error toast.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        Dialog progress = search("http://127.0.0.1:" + server.getPort() + "/");
        assertTrue(await(() -> !progress.isShowing()));
        assertEquals("Could not load the online context!", ShadowToast.getTextOfLatestToast());
        server.shutdown();
    }
}
