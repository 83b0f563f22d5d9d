/*
 * Walks every purchase a query returns and sets PREF_HAS_SUBSCRIPTION to true when a purchase has
 * state 1 and lists the product "subscription". Nothing in this listener ever sets it to false.
 */
package app.ui;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.List;

import store.PurchaseUpdateListener;
import store.StoreResult;

// SubscriptionFragment's purchase query callback: an owned "subscription" is remembered as PREF_HAS_SUBSCRIPTION.
public final class PurchaseQueryListener implements PurchaseUpdateListener {
    public final SubscriptionFragment fragment;

    public PurchaseQueryListener(SubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPurchasesUpdated(StoreResult result, List<Purchase> purchases) {
        // The code is only logged; the purchase list is walked whatever it says.
        Log.d("IAP", "purchase query response code: " + result.code);
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == 1 && purchase.getProducts().contains("subscription")) {
                // apply saves asynchronously; several matching purchases simply write true again.
                PrefsStore.getInstance().preferences.edit().putBoolean("PREF_HAS_SUBSCRIPTION", true).apply();
            }
        }
    }
}
