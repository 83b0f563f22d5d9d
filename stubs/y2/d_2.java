// Stand-in for Google's datatransport Priority: the priority an event is sent with.
package y2;

public enum d_2 {
    VERY_LOW
}
