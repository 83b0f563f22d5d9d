/*
 * Checks that the share callback turns a JSON reply with a url field into a share-sheet chooser. A
 * local mock server returns the body, and a real OkHttp call fetches it synchronously. The
 * response goes straight to onResponse, and the main looper is then drained so that any UI work
 * the callback posted runs.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.meldetia.voicegpt.ActivityHolder;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareCallbackTest {
    @Test
    public void offersTheReturnedLinkThroughTheShareSheet() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"url\":\"https://share.example/s/abc\"}"));
        // Binding to loopback on port 0 lets the system pick a free port, and server.url then
        // builds the request address from that port.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Call call = new OkHttpClient().newCall(new Request.Builder().url(server.url("/s")).build());
        // call.execute runs on the test thread, so onResponse gets a completed response just as an
        // asynchronous enqueue would deliver it. The holder wraps a bare activity and is given
        // null as its second argument.
        new ShareCallback(new ActivityHolder(activity, null)).onResponse(call, call.execute());
        // Draining the main looper runs any posted tasks, so the chooser start can be seen even if
        // the callback moved its work to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent as its EXTRA_INTENT, and the shared text must
        // equal the url from the JSON body.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://share.example/s/abc", send.getStringExtra(Intent.EXTRA_TEXT));
        server.shutdown();
    }
}
