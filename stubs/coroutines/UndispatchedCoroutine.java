// Stand-in for kotlinx.coroutines' UndispatchedCoroutine: none is made here (see UndispatchedCompletion).
package coroutines;

public class UndispatchedCoroutine {
    // It saves no thread state of its own, so the resumer always restores the thread context.
    public boolean clearThreadContext() {
        return true;
    }
}
