// Stand-in for the ads SDK: told when a request fails.
package adsinternal;

public interface ErrorListener {
    void onError(Throwable th);
}
