// Stand-in for kotlinx.coroutines' updateUndispatchedCompletion: no continuation here belongs to an undispatched coroutine.
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class UndispatchedCompletion {
    public static UndispatchedCoroutine updateUndispatchedCompletion(Continuation<?> continuation, CoroutineContext context) {
        return null;
    }
}
