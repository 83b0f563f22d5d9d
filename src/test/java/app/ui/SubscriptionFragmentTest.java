/*
 * Exercises the subscription screen, reached from settings, under Robolectric, where no store is
 * available. The tests cover opening the screen, subscribing without a store, leaving the screen
 * before switching to chat, a purchase reported twice through the billing client's first price
 * listener, and whether the ad banner loads depending on the stored flag. Each test builds a fresh
 * MainActivity. The default shared preferences carry PREF_HAS_SUBSCRIPTION between steps.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.MobileAds;
import com.meldetia.voicegpt.MainActivity;
import com.meldetia.voicegpt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import billing.PriceListener;
import billing.PurchaseInfo;
import speech.SpeechManager;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionFragmentTest {
    MainActivity activity;
    SharedPreferences prefs;

    @Before
    public void start() {
        // The static SpeechManager singleton is cleared so that an instance tied to an earlier
        // test's activity is not reused.
        SpeechManager.instance = null;
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Bottom-bar item 0 shows the settings fragment, and clicking its pay_button preference swaps
     * in the subscription fragment. Idling after each click lets the fragment transactions commit
     * before the fragments are looked up by tag.
     */
    SubscriptionFragment open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.bottomBar.getChildAt(0).performClick();
        idle();
        FragmentManager fm = activity.getSupportFragmentManager();
        ((SettingsFragment) fm.findFragmentByTag("SettingsFragment")).findPreference("pay_button").performClick();
        idle();
        return (SubscriptionFragment) fm.findFragmentByTag("SubscriptionFragment");
    }

    @Test
    public void subscribingWithoutAStoreLeavesTheUserUnsubscribed() {
        SubscriptionFragment sub = open();
        assertTrue(sub.isVisible());
        assertEquals(View.GONE, activity.webView.getVisibility());
        // With no store pricing, the price label ends with N/A.
        assertTrue(sub.priceText.getText().toString().endsWith("N/A"));
        sub.getView().findViewById(R.id.btn_subscribe).performClick();
        idle();
        // Subscribing with no store must leave both the live status and the stored flag false, and
        // must keep the banner visible.
        assertFalse(sub.subscriptionStatus.getValue());
        assertFalse(prefs.getBoolean("PREF_HAS_SUBSCRIPTION", false));
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        // The go-back button returns to the settings fragment and hides the subscription fragment.
        sub.getView().findViewById(R.id.go_back_button).performClick();
        idle();
        assertFalse(sub.isVisible());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("SettingsFragment").isVisible());
    }

    @Test
    public void chatAfterTheSubscriptionScreenHidesEveryFragment() {
        open();
        // Pressing back from the subscription screen and then choosing item 2 (chat) must leave
        // every fragment hidden and only the web view showing.
        activity.onBackPressed();
        idle();
        activity.bottomBar.getChildAt(2).performClick();
        idle();
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            assertFalse(fragment.isVisible());
        }
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
    }

    @Test
    public void aCompletedPurchaseHidesTheBannerAndThanksOnce() {
        SubscriptionFragment sub = open();
        // Dialogs already shown are counted first, so the check below looks for exactly one new
        // dialog whatever setup showed.
        int shown = ShadowDialog.getShownDialogs().size();
        PriceListener listener = sub.billingHelper.getClient().priceListeners.get(0);
        listener.onPurchaseComplete(new PurchaseInfo("subscription"));
        // The second, identical completion tests duplicate delivery. The dialog count may rise by
        // only one, so the thank-you dialog appears once, while the banner stays hidden and the
        // flag stays set.
        listener.onPurchaseComplete(new PurchaseInfo("subscription"));
        assertEquals(View.GONE, activity.adView.getVisibility());
        assertTrue(prefs.getBoolean("PREF_HAS_SUBSCRIPTION", false));
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        // The title view id comes from appcompat's AlertDialog layout.
        TextView title = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("Thank you!", title.getText().toString());
    }

    @Test
    public void theBannerLoadsOnlyWithoutASubscription() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        // A recorded request shows that the banner actually asked for an ad.
        assertNotNull(activity.adView.request);
        // The registered test device list must hold exactly this one id.
        assertEquals(Arrays.asList("15A8879D233B2E06A26FEBEC1890E55C"), MobileAds.requestConfiguration.testDeviceIds);

        // commit writes synchronously, so the next activity reads the flag when it is created.
        // With the flag set, the banner is hidden and no request is recorded.
        prefs.edit().putBoolean("PREF_HAS_SUBSCRIPTION", true).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, activity.adView.getVisibility());
        assertNull(activity.adView.request);
    }
}
