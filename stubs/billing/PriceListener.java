// Stand-in for the billing helper library: told the prices found and a completed purchase.
package billing;

import java.util.Map;

public interface PriceListener {
    void onPricesLoaded(Map prices);

    void onSkuDetailsEmpty();

    void onPurchaseComplete(PurchaseInfo productInfo);
}
