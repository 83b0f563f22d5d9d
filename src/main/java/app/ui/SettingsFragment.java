/*
 * Settings screen built from a preference XML resource. onCreatePreferences inflates it,
 * optionally narrows it to the sub-screen named by rootKey, and keeps the hosting MainActivity. It
 * then attaches a listener to each known preference, passing most of them this fragment. It also
 * applies the stored newline-button and dark-mode switch values to the activity once, when the
 * screen is created; later changes go through the listeners.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import com.meldetia.voicegpt.MainActivity;
import com.meldetia.voicegpt.R;

import toggles.RepeatIconsToggleListener;

public class SettingsFragment extends PreferenceFragmentCompat {
    public MainActivity mainActivity;
    public static final int defaultCode = 0;

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
		// Get the preference manager for this preference Fragment
		PreferenceManager prefManager = getPreferenceManager();
		
		// Preferences can only be inflated once the manager exists
		if (prefManager == null) {
			throw new RuntimeException("This should be called after super.onCreate.");
		}
		
		// Get the context for this preference fragment
		Context prefContext = requireContext();
		
		// Inflate the PreferenceScreen from XML for this context
		PreferenceScreen prefscreen = prefManager.inflateFromResource(prefContext, R.xml.preferences, null);
		
		Preference preference;
		// A null rootKey shows the whole inflated screen; a key naming anything other than a
		// PreferenceScreen is rejected.
		if (rootKey != null) {
			preference = prefscreen.findPreference(rootKey);
			if (preference instanceof PreferenceScreen) {
				prefscreen = (PreferenceScreen) preference;
			} else {
				throw new IllegalArgumentException("Preference object with key " + rootKey + " is not a PreferenceScreen");
			}
		}
		
		this.setPreferenceScreen(prefscreen);
		// The cast requires the host to be a MainActivity; the code below dereferences
		// mainActivity without a null check.
		mainActivity = (MainActivity) getActivity();

		
		// Each key must exist in the preference XML: findPreference returns null for an unknown
		// key, and the next call would then throw NullPointerException.
		Preference payPreference = findPreference("pay_button");
		payPreference.setOnPreferenceClickListener(new PayPreferenceClickListener(this));
			
			
		Preference sendFeedback = findPreference("send_feedback");
		sendFeedback.setOnPreferenceClickListener(new FeedbackPreferenceListener(this));
		
		Preference showChangelog = findPreference("show_changelog");
		showChangelog.setOnPreferenceClickListener(new ChangelogPreferenceListener(this));
		
		
		SwitchPreferenceCompat showAddLineButton = findPreference("pref_show_newline_button");
		showAddLineButton.setOnPreferenceChangeListener(new FabVisibilityListener(this));

		// Syncs the newline button with the stored switch state; the button may not exist yet, so
		// both branches check for null.
		if (showAddLineButton.isChecked()) {
			if (mainActivity.newLineButton != null) {
				mainActivity.newLineButton.setVisibility(View.VISIBLE);
			}
		} else {
			if (mainActivity.newLineButton != null) {
				mainActivity.newLineButton.setVisibility(View.GONE);
			}
		}
		
		
		SwitchPreferenceCompat autoSend = findPreference("pref_auto_send");
		autoSend.setOnPreferenceChangeListener(new AutoSendToggleListener(this));
		
		
		SwitchPreferenceCompat darkMode = findPreference("pref_dark_mode");
		darkMode.setOnPreferenceChangeListener(new DarkModeToggleListener(this));
		
		// Calls setDarkMode() or setLightMode() in the loaded page to match the stored switch;
		// nothing happens when there is no webView.
		if (mainActivity.webView != null) {
			if (darkMode.isChecked()) { 
				mainActivity.webView.evaluateJavascript("setDarkMode();", null);
			} else {
				mainActivity.webView.evaluateJavascript("setLightMode();", null);
			}
		}


		SwitchPreferenceCompat showActionIcons = findPreference("pref_show_repeat_icons");
		showActionIcons.setOnPreferenceChangeListener(new RepeatIconsToggleListener(this));	
		
		SwitchPreferenceCompat showCopyIcons = findPreference("pref_show_copy_icons");
		showCopyIcons.setOnPreferenceChangeListener(new ChatPageToggleListener(this));

		SwitchPreferenceCompat showInstaBubble = findPreference("pref_show_insta_bubble");
		showInstaBubble.setOnPreferenceChangeListener(new OverlayPermissionListener(this));

		SwitchPreferenceCompat instaListen = findPreference("pref_insta_bubble_listen");
		// Passing this fragment makes SettingsChangeListener act as a preference listener that
		// sets mainActivity.listenFromBubble.
		instaListen.setOnPreferenceChangeListener(new SettingsChangeListener(this));
    }
}
