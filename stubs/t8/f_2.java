// Stand-in for kotlin's CoroutineContext: the element stored under a key, or null.
package t8;

public interface f_2 {
    <E> E b(Object key);
}
