/*
 * Dismisses the dialog on every click; which button was pressed and the stored mode do not change
 * that.
 */
package app.ui;

import android.content.DialogInterface;

public final class OkButtonListener implements DialogInterface.OnClickListener {
    public final int mode;

    public OkButtonListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
