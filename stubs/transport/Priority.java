// Stand-in for Google's datatransport Priority: the priority an event is sent with.
package transport;

public enum Priority {
    /**
     * Only VERY_LOW exists here; the datatransport library also defines DEFAULT and HIGHEST.
     */
    VERY_LOW
}
