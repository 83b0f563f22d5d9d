/*
 * Keeps the store's setup response code and passes it, with the known prices, to listeners.
 * onSetupFinished stores the code first and only then launches the coroutine made by
 * billingSetupCoroutine(this), so that coroutine already sees the new value. completeSetup tells
 * every status listener the code with false and gives every price listener the prices map. The
 * three listener lists are public and filled by callers; a listener added after completeSetup has
 * run is not called back.
 */
package app.billing;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import billing.PriceListener;
import billing.ProductListener;
import billing.ProductPrice;
import billing.StatusListener;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import store.StoreConnectionListener;
import store.StoreResult;

// The client that billing.SubscriptionManager.getClient() returns.
public class BillingService implements StoreConnectionListener {
    public final List<StatusListener> statusListeners = new ArrayList<>();
    public final List<ProductListener> productListeners = new ArrayList<>();
    public final List<PriceListener> priceListeners = new ArrayList<>();
    // Prices found by product id, and the store's setup response code (0 = billing available).
    final Map<String, ProductPrice> prices = new HashMap<>();
    /**
     * Stays -1 until onSetupFinished runs, so subscribe logs -1 when it is called earlier.
     */
    int setupCode = -1;

    @Override
    public void onSetupFinished(StoreResult result) {
        setupCode = result.code;
        // Setup is reported on the main thread; Unconfined runs the coroutine there at once.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT, BillingSetupCoroutineKt.billingSetupCoroutine(this));
    }

    @Override
    public void onDisconnected() {
    }

    // Without a store connection nothing can be bought: the flow ends without a purchase.
    public void subscribe(Activity activity) {
        Log.d("BillingService", "subscribe: billing unavailable, response code " + setupCode);
    }

    // Run by BillingSetupCoroutine.kt once billing setup has finished; no purchase was found, so not subscribed.
    public void completeSetup() {
        for (StatusListener listener : statusListeners) {
            listener.onStatus(setupCode, false);
        }
        for (PriceListener listener : priceListeners) {
            // Every price listener receives this same map object.
            listener.onPricesLoaded(prices);
        }
    }
}
