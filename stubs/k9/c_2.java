// Stand-in for kotlinx.coroutines' DispatchedContinuation: a continuation with its dispatcher, run as a queued task.
package k9;

import app.eventloop.QueuedTask;
import app.eventloop.TaskLoopBase;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class c_2 extends QueuedTask<Object> implements Continuation<Object> {
    public final TaskLoopBase p;
    public final Continuation<?> q;
    public Object r;
    public Object s;
    public int o_2;

    public c_2(TaskLoopBase dispatcher, Continuation<?> continuation) {
        p = dispatcher;
        q = continuation;
    }

    @Override
    public CoroutineContext getContext() {
        return q.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        q.resumeWith(result);
    }

    // Resumes the continuation with the state stored before dispatching or queueing.
    @Override
    public void run() {
        Object state = r;
        if (state instanceof h9.p_2) {
            q.resumeWith(c7.a_2.f(((h9.p_2) state).cause));
        } else {
            q.resumeWith(state instanceof h9.q_2 ? ((h9.q_2) state).result : state);
        }
    }

    // A cancelled resume tells the stored result's cancel handler.
    public void a(Object state, Throwable cause) {
        if (state instanceof h9.q_2) {
            ((h9.q_2) state).onCancellation.invoke(cause);
        }
    }

    // A throwable from the resume machinery itself is fatal.
    public void f(Throwable exception, Throwable finallyException) {
        throw new IllegalStateException("Fatal exception in coroutines machinery", exception);
    }
}
