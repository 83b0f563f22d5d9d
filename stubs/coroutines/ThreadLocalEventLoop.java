// Stand-in for kotlinx.coroutines' ThreadLocalEventLoop: each thread's own event loop, made on first use.
package coroutines;

import app.eventloop.BaseEventLoop;
import app.eventloop.QueuedTask;
import kotlin.coroutines.CoroutineContext;

/**
 * Only gets the loop; kotlinx also offers currentOrNull, reset and set.
 */
public final class ThreadLocalEventLoop {
    private static final ThreadLocal<BaseEventLoop> loops = new ThreadLocal<>();

    public static BaseEventLoop getEventLoop() {
        BaseEventLoop loop = loops.get();
        if (loop == null) {
            loop = new BaseEventLoop() {
                @Override
                public void dispatch(CoroutineContext context, QueuedTask<?> task) {
                    enqueue(task);
                }
            };
            loops.set(loop);
        }
        return loop;
    }
}
