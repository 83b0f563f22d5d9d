package app.billing;

// The client that billing.SubscriptionManager.getClient() returns.
public class BillingService {

    // Run by BillingSetupCoroutine.kt once billing setup has finished.
    public void completeSetup() {
    }
}
