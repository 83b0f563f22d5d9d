// Stand-in for kotlinx.coroutines' thread context switching: the contexts here carry no thread-bound elements, so nothing is switched.
package k9;

import kotlin.coroutines.CoroutineContext;

public final class p_2 {
    public static final Object a_4 = new u4.sh1("NO_THREAD_ELEMENTS");

    public static Object b(CoroutineContext context, Object countOrElement) {
        return a_4;
    }

    public static void a(CoroutineContext context, Object oldState) {
    }
}
