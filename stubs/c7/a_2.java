// Stand-in for kotlin's createFailure: wraps an exception as a failed result.
package c7;

public final class a_2 {
    public static Object f(Throwable exception) {
        return new q8.c_2(exception);
    }
}
