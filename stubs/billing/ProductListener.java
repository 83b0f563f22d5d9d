// Stand-in for the billing helper library: told of purchases, setup and product details.
package billing;

import java.util.Map;

public interface ProductListener {
    void onPurchasesUpdated(Map purchases);

    void onBillingSetupFinished();

    void onProductDetails(PurchaseInfo productDetails);
}
