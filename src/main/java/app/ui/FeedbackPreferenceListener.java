/*
 * Handles a click on a settings item by logging it and asking the host fragment's current
 * mainActivity to start the feedback email.
 */
package app.ui;

import android.util.Log;

import androidx.preference.Preference;

public final class FeedbackPreferenceListener implements Preference.OnPreferenceClickListener {
  public final SettingsFragment host;

  public FeedbackPreferenceListener(SettingsFragment host) {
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
