// Stand-in for kotlinx.coroutines' DispatchedContinuation: a continuation with its dispatcher, run as a queued task.
package coroutines;

import app.eventloop.QueuedTask;
import app.eventloop.TaskLoopBase;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class DispatchedContinuation extends QueuedTask<Object> implements Continuation<Object> {
    public final TaskLoopBase dispatcher;
    public final Continuation<?> continuation;
    public Object state;
    public Object countOrElement;
    public int resumeMode;

    public DispatchedContinuation(TaskLoopBase dispatcher, Continuation<?> continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        // This resumes on the caller's thread and never goes through dispatcher, which
        // kotlinx.coroutines does when a dispatch is needed.
        continuation.resumeWith(result);
    }

    // Resumes the continuation with the state stored before dispatching or queueing.
    @Override
    public void run() {
        Object state = this.state;
        if (state instanceof CompletedExceptionally) {
            continuation.resumeWith(Results.createFailure(((CompletedExceptionally) state).cause));
        } else {
            continuation.resumeWith(state instanceof CompletedWithCancellation ? ((CompletedWithCancellation) state).result : state);
        }
    }

    // A cancelled resume tells the stored result's cancel handler.
    public void cancelCompletedResult(Object state, Throwable cause) {
        if (state instanceof CompletedWithCancellation) {
            ((CompletedWithCancellation) state).onCancellation.invoke(cause);
        }
    }

    // A throwable from the resume machinery itself is fatal.
    public void handleFatalException(Throwable exception, Throwable finallyException) {
        // finallyException is ignored, and this throws, where kotlinx.coroutines falls back to
        // finallyException and reports a CoroutinesInternalError to the context's exception
        // handler.
        throw new IllegalStateException("Fatal exception in coroutines machinery", exception);
    }
}
