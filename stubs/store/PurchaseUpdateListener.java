// Stand-in for the app store's billing client: told the purchases a query or a purchase flow found.
package store;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchaseUpdateListener {
    void onPurchasesUpdated(StoreResult result, List<Purchase> purchases);
}
