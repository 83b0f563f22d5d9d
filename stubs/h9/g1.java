// Stand-in for kotlinx.coroutines' UndispatchedCoroutine: none is made here (see a9.e_2).
package h9;

public class g1 {
    // It saves no thread state of its own, so the resumer always restores the thread context.
    public boolean clearThreadContext() {
        return true;
    }
}
