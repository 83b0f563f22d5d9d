// Stand-in for kotlinx.coroutines' CompletedWithCancellation: a result with the handler to call if the resume is cancelled.
package h9;

public final class q_2 {
    public final Object result;
    public final z8.l_2 onCancellation;

    public q_2(Object result, z8.l_2 onCancellation) {
        this.result = result;
        this.onCancellation = onCancellation;
    }
}
