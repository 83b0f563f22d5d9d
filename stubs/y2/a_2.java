// Stand-in for Google's datatransport Event: a payload and its priority.
package y2;

public final class a_2<T> {
    public final T a;
    public final d_2 b;

    public a_2(T payload, d_2 priority) {
        a = payload;
        b = priority;
    }
}
