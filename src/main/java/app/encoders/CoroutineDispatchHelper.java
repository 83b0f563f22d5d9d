package app.encoders;

import android.view.View;

import com.meldetia.voicegpt.R;

import java.util.concurrent.CancellationException;
import java.util.function.Function;

import app.eventloop.BaseEventLoop;
import app.eventloop.TaskLoopBase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

import coroutines.CompletedExceptionally;
import coroutines.CompletedWithCancellation;
import coroutines.DispatchedContinuation;
import coroutines.ResultFailure;
import coroutines.Results;
import coroutines.Symbol;
import coroutines.ThreadContext;
import coroutines.ThreadLocalEventLoop;
import coroutines.UndispatchedCompletion;
import coroutines.UndispatchedCoroutine;
import views.ViewListener;

/**
 * Stateless helper. The static members can be used without an instance, and the interface
 * callbacks do nothing.
 */
public class CoroutineDispatchHelper implements Function<Object, Object>, ViewListener {
    public CoroutineDispatchHelper() {
    }

    public static final CoroutineDispatchHelper INSTANCE = new CoroutineDispatchHelper();

    // Hands the result to the dispatcher when it needs dispatching, otherwise resumes on the current event loop
    public static final void resumeWithHandler(Continuation<?> handler, Object result, Function1<? super Throwable, Unit> cancelHandler) {
        // Only a DispatchedContinuation carries a dispatcher. Any other continuation is resumed directly in the
        // else branch.
        if (handler instanceof DispatchedContinuation) {
            DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) handler;
            Object state;
            // A failure is wrapped in CompletedExceptionally, and a success with a cancel handler is wrapped in
            // CompletedWithCancellation. This lets the stored state record which case applies.
            Throwable failure = ResultFailure.exceptionOrNull(result);
            if (failure == null) {
                if (cancelHandler != null) {
                    state = new CompletedWithCancellation(result, cancelHandler);
                } else {
                    state = result;
                }
            } else {
                state = new CompletedExceptionally(failure, false);
            }
            TaskLoopBase coroutineDispatcher = dispatchedContinuation.dispatcher;
            CoroutineContext context = dispatchedContinuation.getContext();
            // When dispatch is needed, the state and mode 1 are stored before dispatch(), so the
            // dispatched task finds them set.
            if (coroutineDispatcher.isDispatchNeeded()) {
                dispatchedContinuation.state = state;
                dispatchedContinuation.resumeMode = 1;
                dispatchedContinuation.dispatcher.dispatch(dispatchedContinuation.getContext(), dispatchedContinuation);
            } else {
                boolean unconfinedLoopActive;
                BaseEventLoop eventLoop = ThreadLocalEventLoop.getEventLoop();
                // a count of 2^32 or more means an unconfined loop is already running
                if (eventLoop.refCount >= 4294967296L) {
                    unconfinedLoopActive = true;
                } else {
                    unconfinedLoopActive = false;
                }
                Job job;
                // While an unconfined loop is running, the continuation is queued instead of
                // resumed in place, which prevents nested resumes from growing the stack.
                if (unconfinedLoopActive) {
                    dispatchedContinuation.state = state;
                    dispatchedContinuation.resumeMode = 1;
                    eventLoop.enqueue(dispatchedContinuation);
                } else {
                    // The increment and decrementRefCount() bracket the direct resume; the latter runs on every path, even when
                    // the failure handler itself throws.
                    eventLoop.incrementRefCount(true);
                    try {
                        job = dispatchedContinuation.getContext().get(Job.Key);
                        boolean cancelled;
                        // With no job, or an active job, the result is delivered. A cancelled job
                        // instead resumes with its CancellationException.
                        if (job == null || job.isActive()) {
                            cancelled = false;
                        } else {
                            CancellationException cEx = job.getCancellationException();
                            dispatchedContinuation.cancelCompletedResult(state, cEx);
                            dispatchedContinuation.resumeWith(Results.createFailure(cEx));
                            cancelled = true;
                        }
                        if (!cancelled) {
                            Continuation<?> continuation = dispatchedContinuation.continuation;
                            Object countOrElement = dispatchedContinuation.countOrElement;

                            context = continuation.getContext();
                            // The thread context is switched for the resume and restored in the
                            // finally block, even if resumeWith() throws.
                            Object updatedState = ThreadContext.updateThreadContext(context, countOrElement);
                            UndispatchedCoroutine undispatchedCaller = updatedState != ThreadContext.NO_THREAD_ELEMENTS ? UndispatchedCompletion.updateUndispatchedCompletion(continuation, context) : null;
                            try {
                                dispatchedContinuation.continuation.resumeWith(result);
                            } finally {
                                if (undispatchedCaller == null || undispatchedCaller.clearThreadContext()) {
                                    ThreadContext.restoreThreadContext(context, updatedState);
                                }
                            }
                        }

                        while (eventLoop.processNextTask());
                    } catch (Throwable throwable) {
                        try {
                            // A throwable from the resume or from draining the loop goes to handleFatalException()
                            // instead of propagating.
                            dispatchedContinuation.handleFatalException(throwable, null);
                        } catch (Throwable inner) {
                            eventLoop.decrementRefCount();
                            throw inner;
                        }
                    }
                    eventLoop.decrementRefCount();
                }
            }
        } else {
            handler.resumeWith(result);
        }
    }

    /**
     * Keeps the bounds and applies the step in the original direction: step 3 on a descending
     * progression becomes -3.
     */
    public static final kotlin.ranges.IntProgression stepProgression(kotlin.ranges.IntRange progression, int step) {
        Intrinsics.checkNotNullParameter(progression, "<this>");
        boolean positive = step > 0;
        Integer num = step;

        Intrinsics.checkNotNullParameter(num, "step");
        if (positive) {
            return kotlin.ranges.IntProgression.Companion.fromClosedRange(progression.getFirst(), progression.getLast(), progression.getStep() > 0 ? step : -step);
        } else {
            // A step of zero or less always throws.
            throw new IllegalArgumentException("Step must be positive, was: " + num + ".");
        }
    }

    public static final kotlin.ranges.IntRange rangeUntil(int from, int to) {
        // Half-open range: rangeUntil(2, 5) covers 2 to 4. A to of Integer.MIN_VALUE yields the
        // empty range EMPTY, because to - 1 would overflow.
        return to <= Integer.MIN_VALUE ? kotlin.ranges.IntRange.Companion.getEMPTY() : new kotlin.ranges.IntRange(from, to - 1);
    }

    @Override
    public Object apply(Object o) {
        // Anything that is not a byte array throws ClassCastException.
        return (byte[]) o;
    }

    @Override
    public void onView(View view) {

    }

    @Override
    public void onEnd() {

    }

    public static final Symbol REMOVED_TASK = new Symbol("REMOVED_TASK");
    public static final Symbol CLOSED_EMPTY = new Symbol("CLOSED_EMPTY");
    public static final Symbol UNDEFINED = new Symbol("UNDEFINED");
    public static final Symbol REUSABLE_CLAIMED = new Symbol("REUSABLE_CLAIMED");
    public static final int[] BOTTOM_BAR_ATTRS = new int[]{R.attr.activeItem, R.attr.backgroundColor, R.attr.cornerRadius, R.attr.corners, R.attr.duration, R.attr.iconMargin, R.attr.iconSize, R.attr.iconTint, R.attr.iconTintActive, R.attr.indicatorColor, R.attr.indicatorRadius, R.attr.itemFontFamily, R.attr.itemPadding, R.attr.menu, R.attr.sideMargins, R.attr.textColor, R.attr.textSize};
}
