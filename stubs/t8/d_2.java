// Stand-in for kotlin's Continuation: its context, and resuming it with a result.
package t8;

public interface d_2 {
    f_2 getContext();

    void g(Object result);
}
