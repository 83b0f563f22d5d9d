/*
 * On a preference change, reloads the chat page if the activity's web view already shows it, or
 * navigates there otherwise.
 */
package app.ui;

import android.webkit.WebView;

import androidx.preference.Preference;

public final class ChatPageToggleListener implements Preference.OnPreferenceChangeListener {
  public final SettingsFragment host;

  public ChatPageToggleListener(SettingsFragment host) {
    this.host = host;
  }

  @Override
  public final boolean onPreferenceChange(Preference preference, Object it) {
    WebView currentPage = host.mainActivity.webView;
    // If the activity has no web view yet, nothing is loaded, but the change is still accepted.
    if (currentPage != null) {
      String currentUrl = currentPage.getUrl();
      // This is a prefix match, so any deeper chat path also counts as already there and is just
      // reloaded.
      if (currentUrl.startsWith("https://chat.openai.com/chat")) {
        currentPage = host.mainActivity.webView;
        currentPage.reload();
      } else {
        currentPage = host.mainActivity.webView;
        currentPage.loadUrl("https://chat.openai.com/chat");
      }
    }
    return true;
  }
}
