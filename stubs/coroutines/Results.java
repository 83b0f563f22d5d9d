// Stand-in for kotlin's createFailure: wraps an exception as a failed result.
package coroutines;

public final class Results {
    public static Object createFailure(Throwable exception) {
        return new ResultFailure(exception);
    }
}
