/*
 * Checks that ThreadLocalRandomProvider hands back the ThreadLocalRandom of the thread that asks,
 * by reading both on a fresh thread.
 */
package app.random;

import static org.junit.Assert.assertSame;

import java.util.concurrent.ThreadLocalRandom;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreadLocalRandomProviderTest {
    @Test
    public void eachThreadDrawsFromItsOwnThreadLocalGenerator() throws Exception {
        ThreadLocalRandomProvider provider = new ThreadLocalRandomProvider();
        Object[] seen = new Object[2];
        // Both values are taken on the same worker thread, and join makes them visible before the
        // assertion.
        Thread thread = new Thread(() -> {
            seen[0] = provider.getDelegate();
            seen[1] = ThreadLocalRandom.current();
        });
        thread.start();
        thread.join();
        assertSame(seen[1], seen[0]);
    }
}
