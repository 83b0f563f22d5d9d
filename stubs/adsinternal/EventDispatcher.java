// Stand-in for the ads SDK's event dispatcher.
package adsinternal;

public interface EventDispatcher {
}
