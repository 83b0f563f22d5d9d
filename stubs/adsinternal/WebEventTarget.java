// Stand-in for the ads SDK: a web view that takes listeners by event name.
package adsinternal;

public interface WebEventTarget {
    void addEventListener(String event, EventCallback callback);
}
