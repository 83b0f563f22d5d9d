/*
 * Reacts to SubscriptionManager events for the subscription screen. When prices load, it writes
 * the "subscription" price, or "N/A", after the localized label into the fragment's priceText.
 * When the purchase with id "subscription" completes, it records the subscription in shared
 * preferences, hides the activity's ad view and shows a thank-you dialog once per fragment.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.meldetia.voicegpt.MainActivity;
import com.meldetia.voicegpt.R;

import java.util.Map;

import billing.PriceListener;
import billing.ProductPrice;
import billing.PurchaseInfo;

public final class SubscriptionPriceListener implements PriceListener {
    public final SubscriptionFragment fragment;
    
    public SubscriptionPriceListener(final SubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPricesLoaded(Map prices) {
        String priceTextFinal = "";
        final String priceText = this.fragment.getResources().getString(R.string.subscription_of_price);
        Object subscription = prices.get("subscription");
        // Any other value under "subscription", including a missing key, falls through to the N/A
        // text.
        if (subscription instanceof ProductPrice) {
            ProductPrice priceInfo = (ProductPrice) subscription;
            try {
                // With a label of "Price:" and a price of "4.99" this gives "Price: 4.99".
                priceTextFinal = String.format("%s %s", priceText, priceInfo.price);
                // priceText is null until the fragment's view is created.
                if (fragment.priceText != null) {
                    fragment.priceText.setText(priceTextFinal);
                }
            } catch (Exception ex) {
                priceTextFinal = String.format("%s %s", priceText, "N/A");
                fragment.priceText.setText(priceTextFinal);
            }
        } else {
            priceTextFinal = String.format("%s %s", priceText, "N/A");
            if (fragment.priceText != null) {
                fragment.priceText.setText(priceTextFinal);
            }   
        }
    }

    @Override
    public final void onSkuDetailsEmpty() {

    }

    @Override
    public final void onPurchaseComplete(PurchaseInfo productInfo) {
        // Other product ids are ignored here.
        boolean purchased = productInfo.productId.equals("subscription");

        if (purchased) {
            // Hide ads
            SharedPreferences sharedPreferences = PrefsStore.getInstance().preferences;
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            sharedPreferences.edit().putBoolean("PREF_HAS_SUBSCRIPTION", true).apply();

            MainActivity activity = fragment.mainActivity;
            activity.adView.setVisibility(View.GONE);
            activity.adsLoaded = false;

            if (!fragment.subscribed) {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.mainActivity);
                    builder.setTitle(R.string.dialog_subscribe_thanks);
                    builder.setMessage(R.string.dialog_subscribe_thanks_message);
                    builder.setPositiveButton(R.string.dialog_ok_button, new OkButtonListener(1));

                    AlertDialog dialog = builder.create();
                    dialog.show();
                    // Marked only after show() returns, so a failed dialog is tried again on the
                    // next completed purchase.
                    fragment.subscribed = true;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
