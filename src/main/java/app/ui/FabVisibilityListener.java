/*
 * Shows or hides the activity's new-line floating button when its preference toggles, and always
 * accepts the change.
 */
package app.ui;

import android.view.View;

import androidx.preference.Preference;

import com.meldetia.voicegpt.MainActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabVisibilityListener implements Preference.OnPreferenceChangeListener {
  public final SettingsFragment host;

  public FabVisibilityListener(SettingsFragment host) {
    this.host = host;
  }

  @Override
  public final boolean onPreferenceChange(Preference preference, Object newValue) {
    boolean value = (Boolean) newValue;
    MainActivity activity = host.mainActivity;
    FloatingActionButton button;
    // GONE removes the button from the layout rather than just hiding it; a missing button is
    // skipped in either branch.
    if (value) {
      button = activity.newLineButton;
      if (button != null) {
        button.setVisibility(View.VISIBLE);
      }
    } else {
      button = activity.newLineButton;
      if (button != null) {
        button.setVisibility(View.GONE);
      }
    }
    return true;
  }
}
