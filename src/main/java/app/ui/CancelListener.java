/*
 * Dialog button listener that closes the dialog it belongs to, whichever button index is passed.
 */
package app.ui;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnClickListener {
    public CancelListener() {}

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
		dialogInterface.dismiss();
	}
}
