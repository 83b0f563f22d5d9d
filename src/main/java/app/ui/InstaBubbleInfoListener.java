/*
 * Button handler that starts the system overlay-permission screen. The package: URI built from
 * getPackageName points that screen at this app rather than at a list of all apps.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.meldetia.voicegpt.MainActivity;

/** Opens the settings page where the app may be allowed to draw over other apps. */
public final class InstaBubbleInfoListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public InstaBubbleInfoListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())));
    }
}
