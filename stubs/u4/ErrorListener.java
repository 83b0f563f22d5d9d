// Stand-in for the ads SDK: told when a request fails.
package u4;

public interface ErrorListener {
    void onError(Throwable th);
}
