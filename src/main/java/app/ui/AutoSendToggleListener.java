/*
 * Mirrors a settings toggle into MainActivity.autoSend, reaching the activity through the host
 * fragment's mainActivity field at each change.
 */
package app.ui;

import androidx.preference.Preference;

import com.meldetia.voicegpt.MainActivity;

public final class AutoSendToggleListener implements Preference.OnPreferenceChangeListener {
  public final SettingsFragment host;

  public AutoSendToggleListener(SettingsFragment host) {
    this.host = host;
  }

  @Override
  public final boolean onPreferenceChange(Preference preference, Object newValue) {
    // Copies the toggle into autoSend. A null value throws on unboxing, and a non-Boolean throws
    // ClassCastException.
    boolean value = (Boolean) newValue;
    MainActivity activity = host.mainActivity;
    if (value) {
      activity.autoSend = true;
    } else {
      activity.autoSend = false;
    }
    // Returning true lets the preference keep the new value as well.
    return true;
  }
}
