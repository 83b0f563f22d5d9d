/*
 * Opens the changelog dialog when a settings preference is clicked, using the host fragment's
 * activity.
 */
package app.ui;

import android.util.Log;

import androidx.preference.Preference;

import com.meldetia.voicegpt.MainActivity;
import com.meldetia.voicegpt.R;

import changelog.DialogFactory;

public final class ChangelogPreferenceListener implements Preference.OnPreferenceClickListener {
  public final SettingsFragment host;

  public ChangelogPreferenceListener(SettingsFragment host) {
    this.host = host;
  }

  @Override
  public final boolean onPreferenceClick(Preference it) {
    MainActivity activity = host.mainActivity;
    // Any exception from building or showing the dialog is logged and swallowed, so the settings
    // screen stays open.
    try {
      DialogFactory.createDialog(activity, 0L, "Changelog", R.xml.changelog).show();
    } catch (Exception e) {
      Log.d("ERROR", e.toString());
    }
    // Returning true marks the click as handled.
    return true;
  }
}
