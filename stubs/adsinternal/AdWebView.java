// Stand-in for the ads SDK's web view: an event target.
package adsinternal;

public interface AdWebView extends EventTarget {
}
