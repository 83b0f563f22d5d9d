/*
 * Product callback registered by the subscription screen; it logs the purchase map under the
 * "IAP1" tag and takes no action on setup or product details.
 */
package app.ui;

import android.util.Log;

import java.util.Map;

import billing.ProductListener;
import billing.PurchaseInfo;

public final class SubscriptionProductListener implements ProductListener {
    public SubscriptionProductListener() {
    }
	
    @Override
    public final void onPurchasesUpdated(Map purchases) {
		// The purchases map is only logged, through its toString(), and is not stored or returned.
		Log.d("IAP1", purchases.toString());

        // noop
    }

    @Override
    public final void onBillingSetupFinished() {
        // noop
    }

    @Override
    public final void onProductDetails(PurchaseInfo productDetails) {
        if (productDetails.productId.equals("plenty")) {		
        } else if (productDetails.productId.equals("yearly")) {		
        } else if (productDetails.productId.equals("moderate")) {		
        } else if (productDetails.productId.equals("base")) {
        } else if (productDetails.productId.equals("quite")) {
        }
		
    }
}
