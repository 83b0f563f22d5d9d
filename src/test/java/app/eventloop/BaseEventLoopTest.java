/*
 * Checks BaseEventLoop's task queue and its reference counting. Loop is a minimal subclass that
 * counts shutdown calls and ignores dispatch. The tests then drive enqueue, processNextTask and
 * the ref-count methods directly.
 */
package app.eventloop;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.CoroutineContext;

import org.junit.Test;

public class BaseEventLoopTest {
    /**
     * Counts shutdowns, so the tests can see exactly when the count reaching zero triggers one.
     */
    static final class Loop extends BaseEventLoop {
        int shutdowns;

        @Override
        public void dispatch(CoroutineContext context, QueuedTask<?> task) {
        }

        @Override
        public void shutdown() {
            shutdowns++;
        }
    }

    @Test
    public void tasksComeOutInOrderAcrossTheBuffersGrowth() {
        Loop loop = new Loop();
        List<Integer> ran = new ArrayList<>();
        // Forty tasks, with five drained early, push the queue through wraparound and growth. A
        // queue that lost or reordered entries during either step would break the 0 to 39
        // sequence.
        for (int i = 0; i < 40; i++) {
            int n = i;
            loop.enqueue(new QueuedTask<Object>() {
                @Override
                public void run() {
                    ran.add(n);
                }
            });
            // Taking a few out first makes the buffer wrap before it grows.
            if (i == 4) {
                while (loop.processNextTask());
            }
        }
        while (loop.processNextTask());
        List<Integer> expected = new ArrayList<>();
        for (int i = 0; i < 40; i++) expected.add(i);
        assertEquals(expected, ran);
    }

    @Test
    public void decrementShutsDownAtZeroOnlyAfterANonUnconfinedReference() {
        Loop unconfinedOnly = new Loop();
        unconfinedOnly.incrementRefCount(true);
        unconfinedOnly.decrementRefCount();
        assertEquals(0, unconfinedOnly.shutdowns);

        Loop loop = new Loop();
        loop.incrementRefCount(true);
        loop.incrementRefCount(false);
        // One reference is still held, so there is no shutdown yet.
        loop.decrementRefCount();
        assertEquals(0, loop.shutdowns);
        loop.refCount--; // the other reference is released elsewhere
        loop.incrementRefCount(true);
        // Back at zero, with a non-unconfined reference taken earlier, the loop shuts down exactly
        // once.
        loop.decrementRefCount();
        assertEquals(1, loop.shutdowns);
    }
}
