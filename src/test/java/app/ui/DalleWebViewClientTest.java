/*
 * Checks that DalleWebViewClient lets one URL load as normal and redirects another to the login
 * page, returning true only when it redirects.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DalleWebViewClientTest {
    @Test
    public void sendsTheDallePageToTheLoginPageAndLeavesOtherUrlsAlone() {
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        DalleWebViewClient client = new DalleWebViewClient();

        // Returning false means the WebView loads the URL itself, and the client loads nothing.
        assertFalse(client.shouldOverrideUrlLoading(view, "https://labs.openai.com/"));
        assertEquals(null, shadowOf(view).getLastLoadedUrl());

        // For this URL the client loads the login page and returns true, so the original load is
        // dropped.
        assertTrue(client.shouldOverrideUrlLoading(view, "https://openai.com/dall-e-2/"));
        assertEquals("https://labs.openai.com/auth/login", shadowOf(view).getLastLoadedUrl());
    }
}
