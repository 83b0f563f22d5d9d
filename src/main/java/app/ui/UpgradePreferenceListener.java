package app.ui;

import android.util.Log;

import androidx.preference.Preference;

public final class UpgradePreferenceListener implements Preference.OnPreferenceClickListener {
  public final SettingsFragment host;

  public UpgradePreferenceListener(SettingsFragment host) {
    this.host = host;
  }

  @Override
  public final boolean onPreferenceClick(Preference it) {
    Log.d("DEBUG", "pay button clicked");
    // Opens the feedback email; returning true marks the click as handled.
    host.mainActivity.sendFeedbackEmail();
    return true;
  }
}
