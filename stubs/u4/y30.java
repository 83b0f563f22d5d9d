// Stand-in for the ads SDK's event dispatcher.
package u4;

public interface y30 {
}
