// Stand-in for the ads SDK: a callback registered for a web event.
package adsinternal;

public interface EventCallback {
}
