/*
 * Checks that OneShotLayoutListener passes only the first global layout on to its LayoutTarget. A
 * subclass counts its onInitialLayout calls, two layout passes are dispatched by hand, and the
 * count must stay at one, so later passes must not reach the target.
 */
package app.ui.overlay;

import static org.junit.Assert.assertEquals;

import android.view.ViewTreeObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OneShotLayoutListenerTest {
    private int layouts;

    @Test
    public void runsOnce() {
        LayoutTarget target = new LayoutTarget(RuntimeEnvironment.getApplication()) {
            @Override
            public void onInitialLayout() {
                layouts++;
            }
        };
        ViewTreeObserver observer = target.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new OneShotLayoutListener(target));
        observer.dispatchOnGlobalLayout();
        observer.dispatchOnGlobalLayout();
        assertEquals(1, layouts);
    }
}
