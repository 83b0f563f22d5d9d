// Stand-in for the app store's billing client: a request's response code (0 = OK).
package store;

public class StoreResult {
    public final int code;

    public StoreResult(int code) {
        this.code = code;
    }
}
