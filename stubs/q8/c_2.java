// Stand-in for kotlin's Result: a failure is an instance holding its exception; any other value is a success.
package q8;

public final class c_2 {
    public final Throwable exception;

    public c_2(Throwable exception) {
        this.exception = exception;
    }

    public static Throwable a(Object result) {
        return result instanceof c_2 ? ((c_2) result).exception : null;
    }
}
