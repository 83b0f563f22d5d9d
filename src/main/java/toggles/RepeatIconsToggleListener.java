/*
 * Handles the speaker-icon preference by passing each change to a new ChatPageToggleListener on
 * the same SettingsFragment, and returns that listener's answer.
 */
package toggles;

import androidx.preference.Preference;

import app.ui.ChatPageToggleListener;
import app.ui.SettingsFragment;

/**
 * Like ChatPageToggleListener, for the speaker icons: the chat page is reloaded or reopened, and
 * its scripts then show or leave out the icons as the preference now says.
 */
public final class RepeatIconsToggleListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment host;

    public RepeatIconsToggleListener(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // A fresh listener is made per change, so no state carries over between changes. Per the
        // androidx preference contract, a false result keeps the new value from being saved.
        return new ChatPageToggleListener(host).onPreferenceChange(preference, newValue);
    }
}
