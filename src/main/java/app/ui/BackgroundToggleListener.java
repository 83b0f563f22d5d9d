package app.ui;

import androidx.preference.Preference;

import com.meldetia.voicegpt.MainActivity;

import java.io.Serializable;

public final class BackgroundToggleListener implements Preference.d_2 {
  public final SettingsFragment host;

  public BackgroundToggleListener(SettingsFragment host) {
    this.host = host;
  }

  @Override
  public final boolean b(Serializable newValue) {
    // Copies the toggle into autoSend. A null value throws on unboxing, and a non-Boolean throws
    // ClassCastException.
    boolean value = (Boolean) newValue;
    MainActivity activity = host.mainActivity;
    if (value) {
      activity.autoSend = true;
    } else {
      activity.autoSend = false;
    }
    return true;
  }
}
