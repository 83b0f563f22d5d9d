package app.ui;

import android.view.View;

import androidx.preference.Preference;

import com.meldetia.voicegpt.MainActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.Serializable;

public final class FabVisibilityListener implements Preference.d_2 {
  public final SettingsFragment host;

  public FabVisibilityListener(SettingsFragment host) {
    this.host = host;
  }

  @Override
  public final boolean b(Serializable newValue) {
    // A null value throws on unboxing, and a non-Boolean throws ClassCastException.
    boolean value = (Boolean) newValue;
    MainActivity activity = host.mainActivity;
    FloatingActionButton button;
    // Both branches skip a missing button, and true is returned either way.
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
