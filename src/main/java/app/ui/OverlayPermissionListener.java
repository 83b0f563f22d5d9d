/*
 * Serves two roles, chosen by the type of target. As a preference listener it starts or stops the
 * floating bubble. As a text appender it writes a StringBuilder through Strings.appendTo. Starting
 * the bubble needs overlay permission; without it the change is rejected and an explanation is
 * posted to run on the UI thread.
 */
package app.ui;

import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import androidx.preference.Preference;

import com.meldetia.voicegpt.FloatingService;
import com.meldetia.voicegpt.MainActivity;
import com.meldetia.voicegpt.R;

import app.display.BubbleState;
import nodes.Strings;
import nodes.TextSink;
import traversal.TextAppender;

/**
 * Target is a {@link SettingsFragment} when used as a preference listener
 * and a {@link StringBuilder} when used as a text appender.
 */
public final class OverlayPermissionListener implements Preference.OnPreferenceChangeListener, TextAppender {
  public final Object target;

  public OverlayPermissionListener(Object target) {
    this.target = target;
  }

  @Override
  public final boolean onPreferenceChange(Preference preference, Object newValue) {
    SettingsFragment host = (SettingsFragment) this.target;
    boolean value = (Boolean) newValue;
    MainActivity activity;
    if (value) {
      boolean canDrawOverlays = Settings.canDrawOverlays(host.mainActivity);
      activity = host.mainActivity;
      // Returning false below leaves the stored preference unchanged.
      if (!canDrawOverlays) {
        if (!Settings.canDrawOverlays(activity)) {
          activity.runOnUiThread(new InstaBubbleInfoRunnable(0, activity));
        }
        return false;
      }

      // startInstaBubble is reached only when overlay permission is granted.
      activity.startInstaBubble();
    } else {
      activity = host.mainActivity;
      // The service is stopped only when the bubble state says it is running, so the toast appears
      // only then.
      if (BubbleState.running) {
        Intent intentService = new Intent(activity.activityInstance, FloatingService.class);
        activity.stopService(intentService);
        Toast.makeText(activity, R.string.toast_instabubble_removed, Toast.LENGTH_SHORT).show();
      }
    }

    return true;
  }

  @Override
  public final void append(TextSink out, int index) {
    // index is unused; target must be a StringBuilder here.
    Strings.appendTo(out, (StringBuilder) this.target);
  }
}
