/*
 * Starts the subscription purchase flow when the subscribe button is clicked, by asking the
 * fragment's SubscriptionManager client to subscribe with the fragment's MainActivity.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import com.meldetia.voicegpt.MainActivity;

import billing.SubscriptionManager;
import kotlin.jvm.internal.Intrinsics;

public final class PayButtonListener implements View.OnClickListener {
    public final SubscriptionFragment fragment;

    public PayButtonListener(final SubscriptionFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        final SubscriptionFragment fragment = this.fragment;
		int defaultCode = SubscriptionFragment.defaultCode;
        // The getClass() calls and checkNotNullParameter act as null checks, throwing before
        // subscribe if the fragment, billingHelper or activity is null; billingHelper is only set
        // in onCreateView.
        fragment.getClass();
        Log.d("DEBUG", "pay button clicked");
        SubscriptionManager helper = fragment.billingHelper;
		MainActivity activity = fragment.mainActivity;
		helper.getClass();
		Intrinsics.checkNotNullParameter(activity, "activity");
    	helper.getClient().subscribe(activity);
    }
}
