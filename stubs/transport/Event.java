// Stand-in for Google's datatransport Event: a payload and its priority.
package transport;

public final class Event<T> {
    public final T payload;
    public final Priority priority;

    public Event(T payload, Priority priority) {
        this.payload = payload;
        this.priority = priority;
    }
}
