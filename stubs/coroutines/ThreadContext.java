// Stand-in for kotlinx.coroutines' thread context switching: the contexts here carry no thread-bound elements, so nothing is switched.
package coroutines;

import kotlin.coroutines.CoroutineContext;

public final class ThreadContext {
    public static final Object NO_THREAD_ELEMENTS = new Symbol("NO_THREAD_ELEMENTS");

    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        return NO_THREAD_ELEMENTS;
    }

    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
    }
}
