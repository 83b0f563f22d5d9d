/*
 * Uses cancel, which runs any cancel listener and then dismisses, so the dialog's dismiss
 * listeners run as well.
 */
package app.ui;

import android.content.DialogInterface;

import com.meldetia.voicegpt.MainActivity;

public final class OcrNegativeListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public OcrNegativeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
