/*
 * Subscription screen. onCreate connects a StoreClient to the store and, once setup succeeds,
 * queries existing "subs" purchases for PurchaseQueryListener. onCreateView inflates the layout,
 * creates a SubscriptionManager for the product ids, and registers status, product and price
 * listeners on its client; these fill priceText, subscriptionStatus and subscribed. The subscribe
 * button relies on billingHelper, so it works only after onCreateView has run.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.meldetia.voicegpt.MainActivity;
import com.meldetia.voicegpt.R;
import com.android.billingclient.api.Purchase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import billing.SubscriptionManager;
import store.PurchaseQuery;
import store.PurchaseUpdateListener;
import store.StoreClient;
import store.StoreConnectionListener;
import store.StoreResult;

public class SubscriptionFragment extends Fragment {
    /**
     * Set in onCreateView; SubscriptionPriceListener writes the loaded price here.
     */
    public TextView priceText;
	public SubscriptionManager billingHelper;
	public StoreClient billingClient;
	public MainActivity mainActivity;
	
    /**
     * Set by SubscriptionPriceListener after it shows the thanks dialog, so that dialog appears at
     * most once per fragment instance.
     */
    public boolean subscribed = false;
    /**
     * Holds the latest status reported by SubscriptionStatusListener; onCreateView resets it to
     * false first.
     */
    public MutableLiveData<Boolean> subscriptionStatus = new MutableLiveData<>();
    public EmptyPurchaseListener purchaseListener = new EmptyPurchaseListener();
	public static final int defaultCode = 0;

        @Override
        public final void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            if (getArguments() != null) {
                getArguments().getString("param1");
                getArguments().getString("param2");
            }

            // Get mainActivity
            mainActivity = (MainActivity) getActivity();
            EmptyPurchaseListener listener = this.purchaseListener;
            // Throws before any store work when the fragment is not attached to an activity.
            if (mainActivity == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }

            // Init billing client interface
            billingClient = listener != null
                    ? new StoreClient(true, mainActivity, listener)
                    : new StoreClient(true, mainActivity);

            // Connect client to store, then query the subscriptions once set up
            billingClient.startConnection(new StoreConnectionListener() {
                @Override
                public final void onSetupFinished(StoreResult result) {
                    // Code 0 means setup succeeded; any other code makes no purchase query, and a
                    // disconnect is ignored with no reconnect attempt.
                    if (result.code == 0) {
                        PurchaseQuery.Builder builder = new PurchaseQuery.Builder();
                        builder.productType = "subs";
                        billingClient.queryPurchases(
                                builder.build(),
                                new PurchaseQueryListener(SubscriptionFragment.this)
                        );
                    }
                }

                @Override
                public final void onDisconnected() {

                }
            });
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            View view = inflater.inflate(R.layout.fragment_subscription, container, false);
            Button btnBack = view.findViewById(R.id.go_back_button); 
			btnBack.setBackgroundColor(getResources().getColor(R.color.dark_gray));
            priceText = view.findViewById(R.id.tv_subscription_of_price);

            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainActivity.showSettingsFragment();
                }
            });

            // we are defaulting to unsubscribed here
            subscriptionStatus.setValue(false);

            // A second store connection, separate from billingClient; PayButtonListener and the
            // listeners below go through this one. The product id lists and the license key string
            // resource are passed as given.
            billingHelper = new SubscriptionManager(
                    mainActivity,
                    Collections.singletonList("subscription"),
                    Arrays.asList("base", "moderate", "quite", "plenty", "yearly"),
                    Collections.singletonList("subscription"),
                    getResources().getString(R.string.license_key)
            );

            // Add Listeners
            billingHelper.getClient().statusListeners.add(new SubscriptionStatusListener(SubscriptionFragment.this));
            billingHelper.getClient().productListeners.add(new SubscriptionProductListener());
            billingHelper.getClient().priceListeners.add(new SubscriptionPriceListener(SubscriptionFragment.this));

			Button subscribeButton = view.findViewById(R.id.btn_subscribe);

			subscribeButton.setOnClickListener(new PayButtonListener(SubscriptionFragment.this));
			
            return view;
        }

        /**
         * Handed to the StoreClient built in onCreate; its purchase updates are ignored.
         */
        public static final class EmptyPurchaseListener implements PurchaseUpdateListener {

            @Override
            public final void onPurchasesUpdated(StoreResult billingResult, List<Purchase> purchases) {
                // do nothing
            }
        }
    }
