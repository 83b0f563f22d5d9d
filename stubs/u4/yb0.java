// Stand-in for the ads SDK's web view: an event target.
package u4;

public interface yb0 extends ay {
}
