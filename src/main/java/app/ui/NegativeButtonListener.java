/*
 * Every click dismisses the dialog; neither which nor the stored mode changes that outcome.
 */
package app.ui;

import android.content.DialogInterface;

public final class NegativeButtonListener implements DialogInterface.OnClickListener {
    public final int mode;

    public NegativeButtonListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
