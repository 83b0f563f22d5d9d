// Stand-in for kotlinx.coroutines' internal ArrayQueue: the ring buffer (power-of-two length) that BaseEventLoop fills and drains.
package kotlinx.coroutines.internal;

public class ArrayQueue<T> {
    public Object[] elements = new Object[16];
    public int head;
    public int tail;
}
