// Stand-in for kotlinx.coroutines' updateUndispatchedCompletion: no continuation here belongs to an undispatched coroutine.
package a9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class e_2 {
    public static h9.g1 i(Continuation<?> continuation, CoroutineContext context) {
        return null;
    }
}
