/*
 * Button handler that opens the store listing for the package in GOOGLE_APP. The market: URI goes
 * to an installed store app; when no activity handles it, ActivityNotFoundException leads to the
 * same listing over https, which a browser can open.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.meldetia.voicegpt.MainActivity;

/** Opens the Google app's store page, which brings the speech recognition service. */
public final class GoogleAppPromptListener implements DialogInterface.OnClickListener {
    public static final String GOOGLE_APP = "com.google.android.googlequicksearchbox";
    public final MainActivity activity;

    public GoogleAppPromptListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + GOOGLE_APP)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + GOOGLE_APP)));
        }
    }
}
