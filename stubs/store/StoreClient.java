// Stand-in for the app store's billing client: there is no store here, so every request answers "billing unavailable".
package store;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class StoreClient {
    static final int BILLING_UNAVAILABLE = 3;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Both constructors ignore their arguments, so this listener is never told anything, while a
     * billing library client reports purchase updates to it.
     */
    public StoreClient(boolean enablePendingPurchases, Context context, PurchaseUpdateListener listener) {
    }

    public StoreClient(boolean enablePendingPurchases, Context context) {
    }

    // Answers later on the main thread, as a store connection would.
    public void startConnection(StoreConnectionListener listener) {
        handler.post(() -> listener.onSetupFinished(new StoreResult(BILLING_UNAVAILABLE)));
    }

    public void queryPurchases(PurchaseQuery query, PurchaseUpdateListener listener) {
        handler.post(() -> listener.onPurchasesUpdated(new StoreResult(BILLING_UNAVAILABLE), Collections.emptyList()));
    }
}
