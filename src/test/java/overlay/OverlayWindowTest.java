/*
 * Checks OverlayWindow's window parameters and event forwarding. applyLayoutParams must give a
 * wrap-content, top-left, translucent application overlay that takes no focus but still hears
 * outside touches. The dispatch methods must send JSON event data to an AdWebView target, and do
 * nothing without one.
 */
package overlay;

import static org.junit.Assert.assertEquals;

import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OverlayWindowTest {
    @Test
    public void applyLayoutParamsMakesAnUnfocusedWrappedOverlayAtTheTopLeft() {
        OverlayWindow window = new OverlayWindow(RuntimeEnvironment.getApplication());
        window.applyLayoutParams();
        WindowManager.LayoutParams params = window.requireLayoutParams();
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, params.width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, params.height);
        assertEquals(Gravity.TOP | Gravity.LEFT, params.gravity);
        assertEquals(PixelFormat.TRANSLUCENT, params.format);
        // Flags are compared for equality, so no flag beyond these two may be set.
        assertEquals(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, params.flags);
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type);
    }

    @Test
    public void dispatchesErrorAndSizeEventsToTheTarget() {
        List<String> events = new ArrayList<>();
        // Records each event as its name, a space and its data.
        adsinternal.AdWebView target = (event, data) -> events.add(event + " " + data);
        // Error "boom" with action "load" must give onError {"message":"boom","action":"load"}.
        new OverlayWindow(target, "load").dispatchError("boom");
        // Arguments 1, 2, 3, 4 map in order to x, y, width and height.
        new OverlayWindow(target, null).dispatchSizeChanged(1, 2, 3, 4);
        // A null target must neither record anything nor throw.
        new OverlayWindow(null, "load").dispatchError("ignored");
        assertEquals(List.of("onError {\"message\":\"boom\",\"action\":\"load\"}",
                "onSizeChanged {\"x\":1,\"y\":2,\"width\":3,\"height\":4}"), events);
    }
}
