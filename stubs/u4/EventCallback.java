// Stand-in for the ads SDK: a callback registered for a web event.
package u4;

public interface EventCallback {
}
