// Stand-in for the billing helper library: builds the BillingService and connects it to the store client stand-in.
package billing;

import android.content.Context;

import java.util.List;

import app.billing.BillingService;
import store.StoreClient;

public class SubscriptionManager {
    private final BillingService client = new BillingService();

    public SubscriptionManager(Context context, List<String> nonConsumableIds, List<String> consumableIds, List<String> subscriptionIds, String licenseKey) {
        new StoreClient(true, context).startConnection(client);
    }

    public BillingService getClient() {
        return client;
    }
}
