/*
 * Checks CoroutineDispatchHelper's range helpers and its resumeWithHandler. The fake continuations
 * and dispatchers write into one seen list, so each assertion reads the exact order of resumes and
 * dispatches. JUnit makes a new instance per test, which gives each test its own empty list.
 */
package app.encoders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.eventloop.QueuedTask;
import app.eventloop.TaskLoopBase;
import coroutines.DispatchedContinuation;
import coroutines.ThreadLocalEventLoop;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import org.junit.Test;

public class CoroutineDispatchHelperTest {
    /**
     * Collects resume results and dispatch notes in the order they happen.
     */
    private final List<Object> seen = new ArrayList<>();

    /**
     * The Runnable runs after the result is recorded, which lets a test start a nested resume from
     * inside a resume.
     */
    private Continuation<Object> continuation(Runnable onResume) {
        return new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                seen.add(result);
                if (onResume != null) onResume.run();
            }
        };
    }

    /**
     * needed decides whether resumeWithHandler must dispatch. When it must, the task's state and
     * resume mode are recorded and the task is never run.
     */
    private TaskLoopBase dispatcher(boolean needed) {
        return new TaskLoopBase() {
            @Override
            public boolean isDispatchNeeded() {
                return needed;
            }

            @Override
            public void dispatch(CoroutineContext context, QueuedTask<?> task) {
                seen.add("dispatched " + ((DispatchedContinuation) task).state + " mode " + ((DispatchedContinuation) task).resumeMode);
            }
        };
    }

    @Test
    public void rangeUntilAndStepProgression() {
        // The end is left out, so the range covers 2 through 4.
        IntRange range = CoroutineDispatchHelper.rangeUntil(2, 5);
        assertEquals(Arrays.asList(2, 4), Arrays.asList(range.getFirst(), range.getLast()));
        // With end Integer.MIN_VALUE, nothing lies below the end, and the shared EMPTY instance
        // comes back.
        assertSame(IntRange.Companion.getEMPTY(), CoroutineDispatchHelper.rangeUntil(2, Integer.MIN_VALUE));
        // From 2 with step 3, the next value, 5, passes 4, so last is clipped to 2.
        IntProgression stepped = CoroutineDispatchHelper.stepProgression(range, 3);
        assertEquals(Arrays.asList(2, 2, 3), Arrays.asList(stepped.getFirst(), stepped.getLast(), stepped.getStep()));
        // Zero and negative steps must both fail with the same message, which names the step.
        for (int step : new int[]{0, -2}) {
            try {
                CoroutineDispatchHelper.stepProgression(range, step);
                fail();
            } catch (IllegalArgumentException e) {
                assertEquals("Step must be positive, was: " + step + ".", e.getMessage());
            }
        }
    }

    @Test
    public void resumeWithHandlerDispatchesWhenAsked() {
        // Because dispatch is needed, the continuation is handed to the dispatcher with state "x"
        // and resume mode 1. It is not resumed here.
        CoroutineDispatchHelper.resumeWithHandler(new DispatchedContinuation(dispatcher(true), continuation(null)), "x", null);
        assertEquals(Arrays.asList("dispatched x mode 1"), seen);
    }

    @Test
    public void resumeWithHandlerResumesDirectlyAndQueuesNestedResumesUntilAfter() {
        Continuation<Object> outer = continuation(() -> {
            CoroutineDispatchHelper.resumeWithHandler(new DispatchedContinuation(dispatcher(false), continuation(null)), "inner", null);
            seen.add("outer done");
        });
        CoroutineDispatchHelper.resumeWithHandler(new DispatchedContinuation(dispatcher(false), outer), "outer", null);
        // An order such as "outer", "inner", "outer done" would mean the nested resume ran
        // straight away.
        assertEquals(Arrays.asList("outer", "outer done", "inner"), seen);
        // Once everything is drained, the thread's event loop must hold no references.
        assertEquals(0L, ThreadLocalEventLoop.getEventLoop().refCount);
        // A plain continuation, one that is not a DispatchedContinuation, still gets its result.
        CoroutineDispatchHelper.resumeWithHandler(continuation(null), "plain", null);
        assertTrue(seen.contains("plain"));
    }
}
