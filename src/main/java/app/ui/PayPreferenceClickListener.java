/*
 * Opens the subscription screen from a settings click. It flags the activity as showing settings,
 * hides the activity's web view, and then, in one transaction, hides the settings fragment and
 * shows the subscription fragment.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;

import com.meldetia.voicegpt.MainActivity;
import com.meldetia.voicegpt.R;

public final class PayPreferenceClickListener implements Preference.OnPreferenceClickListener {
  public final SettingsFragment host;

  public PayPreferenceClickListener(SettingsFragment host) {
    this.host = host;
  }

  @Override
  public final boolean onPreferenceClick(Preference it) {
    Log.d("DEBUG", "pay button clicked");
    MainActivity activity = host.mainActivity;
    activity.settingsVisible = true;
    activity.webView.setVisibility(View.GONE);
    FragmentManager fragmentManager = activity.getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // Fragments are found by tag, so the subscription fragment is added only once and just shown
    // on later clicks; adding it again would stack a second copy.
    Fragment settingsFragment = fragmentManager.findFragmentByTag("SettingsFragment");
    if (settingsFragment != null) {
      transaction.hide(settingsFragment);
    }
    SubscriptionFragment subscriptionFragment = (SubscriptionFragment) fragmentManager.findFragmentByTag("SubscriptionFragment");
    if (subscriptionFragment == null) {
      transaction.add(R.id.fragment_container, new SubscriptionFragment(), "SubscriptionFragment");
    } else {
      transaction.show(subscriptionFragment);
    }
    // The hide, add and show steps are applied together when this commit runs.
    transaction.commit();
    return true;
  }
}
