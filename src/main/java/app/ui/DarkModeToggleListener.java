/*
 * Switches the page's theme when the dark mode preference changes, by calling a script function in
 * the page.
 */
package app.ui;

import android.webkit.WebView;

import androidx.preference.Preference;

public final class DarkModeToggleListener implements Preference.OnPreferenceChangeListener {
  public final SettingsFragment host;

  public DarkModeToggleListener(SettingsFragment host) {
    this.host = host;
  }

  @Override
  public final boolean onPreferenceChange(Preference preference, Object newValue) {
    boolean value = (Boolean) newValue;
    WebView currentPage = host.mainActivity.webView;
    if (currentPage != null) {
      // Calls setDarkMode or setLightMode as defined by the loaded page; the null callback
      // discards any result.
      currentPage.evaluateJavascript(value ? "setDarkMode();" : "setLightMode();", null);
    }
    // The change is always accepted, even when there is no web view.
    return true;
  }
}
