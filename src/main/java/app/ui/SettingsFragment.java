package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import com.meldetia.voicegpt.MainActivity;
import com.meldetia.voicegpt.R;

import prefs.XmlPreferenceInflater;
import toggles.RepeatIconsToggleListener;

public class SettingsFragment extends PreferenceFragmentCompat {
    public MainActivity mainActivity;
    public static final int defaultCode = 0;

    @Override
    public final void X(String rootKey) {
		// Get the preference manager for this preference Fragment
		PreferenceManager prefManager = this.i0;
		
		// Preferences can only be inflated once the manager exists
		if (prefManager == null) {
			throw new RuntimeException("This should be called after super.onCreate.");
		}
		
		// Get the context for this preference fragment
		Context prefContext = S();
		
		prefManager.e = true;
		
		// Inflate the PreferenceScreen from XML for this context
		PreferenceScreen prefscreen;
		XmlPreferenceInflater f = new XmlPreferenceInflater(prefContext, prefManager);
		
		XmlResourceParser xmlresourceparser;
		xmlresourceparser = prefContext.getResources().getXml(R.xml.preferences);
		
		try {
			prefscreen = (PreferenceScreen) f.inflate(xmlresourceparser);
		} finally {
			xmlresourceparser.close();
		}
		prefscreen.m(prefManager);
		
		SharedPreferences.Editor editor = prefManager.d;
		if (editor != null) {
			editor.apply();
		}
		prefManager.e = false;
		
		Preference preference;
		if (rootKey != null) {
			preference = prefscreen.B(rootKey);
			if (preference instanceof PreferenceScreen) {
				prefscreen = (PreferenceScreen) preference;
			} else {
				throw new IllegalArgumentException("Preference object with key " + rootKey + " is not a PreferenceScreen");
			}
		}
		
		this.Y(prefscreen);
		mainActivity = (MainActivity) k();

		
		Preference payPreference = (Preference)d("pay_button");
		payPreference.r = new PayPreferenceClickListener(this);
			
			
		Preference sendFeedback = (Preference)d("send_feedback");
		sendFeedback.r = new UpgradePreferenceListener(this);
		
		Preference showChangelog = (Preference)d("show_changelog");
		showChangelog.r = new ChangelogPreferenceListener(this);
		
		
		SwitchPreferenceCompat showAddLineButton = (SwitchPreferenceCompat)d("pref_show_newline_button");
		showAddLineButton.q = new FabVisibilityListener(this);

		if (showAddLineButton.Z) {
			if (mainActivity.newLineButton != null) {
				mainActivity.newLineButton.setVisibility(View.VISIBLE);
			}
		} else {
			if (mainActivity.newLineButton != null) {
				mainActivity.newLineButton.setVisibility(View.GONE);
			}
		}
		
		
		SwitchPreferenceCompat autoSend = (SwitchPreferenceCompat)d("pref_auto_send");
		autoSend.q = new BackgroundToggleListener(this);
		
		
		SwitchPreferenceCompat darkMode = (SwitchPreferenceCompat)d("pref_dark_mode");
		darkMode.q = new DarkModeToggleListener(this);
		
		if (mainActivity.webView != null) {
			if (darkMode.Z) { 
				mainActivity.webView.evaluateJavascript("setDarkMode();", null);
			} else {
				mainActivity.webView.evaluateJavascript("setLightMode();", null);
			}
		}


		SwitchPreferenceCompat showActionIcons = (SwitchPreferenceCompat)d("pref_show_repeat_icons");
		showActionIcons.q = new RepeatIconsToggleListener(this);	
		
		SwitchPreferenceCompat showCopyIcons = (SwitchPreferenceCompat)d("pref_show_copy_icons");
		showCopyIcons.q = new ChatPageToggleListener(this);

		SwitchPreferenceCompat showInstaBubble = (SwitchPreferenceCompat)d("pref_show_insta_bubble");
		showInstaBubble.q = new OverlayPermissionListener(this);

		SwitchPreferenceCompat instaListen = (SwitchPreferenceCompat)d("pref_insta_bubble_listen");
		instaListen.q = new SettingsChangeListener(this);
    }
}
