/*
 * Dialog button listener that does nothing in every mode, so a click has only the dialog's own
 * default effect.
 */
package app.ui;

import android.content.DialogInterface;

public final class SettingsNoOpListener implements DialogInterface.OnClickListener {
    public final int mode;

    public SettingsNoOpListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface it, int which) {
        switch (mode) {
            case 0:
                break;
            default:
                break;
        }
    }
}
