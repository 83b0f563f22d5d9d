// Stand-in for kotlinx.coroutines' CompletedExceptionally: a result that failed with an exception.
package h9;

public class p_2 {
    public final Throwable cause;

    public p_2(Throwable cause, boolean handled) {
        this.cause = cause;
    }
}
