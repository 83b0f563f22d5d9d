/*
 * Forwards subscription status reports into the fragment's subscriptionStatus LiveData and logs
 * the response code n and flag b; only b is stored.
 */
package app.ui;

import android.util.Log;

import billing.StatusListener;

public final class SubscriptionStatusListener implements StatusListener {
    public final SubscriptionFragment fragment;
    
    public SubscriptionStatusListener(final SubscriptionFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onStatus(final int n, final boolean b) {
        final SubscriptionFragment fragment = this.fragment;
        int defaultCode = SubscriptionFragment.defaultCode;
        fragment.getClass();
        Log.d("KSA", "This is the status: " + b + " and response code is: " + n);
        // LiveData.setValue must be called on the main thread, so onStatus must be delivered
        // there.
        fragment.subscriptionStatus.setValue(b);
    }
}
