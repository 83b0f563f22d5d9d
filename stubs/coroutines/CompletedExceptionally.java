// Stand-in for kotlinx.coroutines' CompletedExceptionally: a result that failed with an exception.
package coroutines;

public class CompletedExceptionally {
    public final Throwable cause;

    /**
     * The handled flag is dropped, unlike kotlinx.coroutines, which keeps it for isHandled.
     */
    public CompletedExceptionally(Throwable cause, boolean handled) {
        this.cause = cause;
    }
}
