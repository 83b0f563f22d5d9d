// Stand-in for the image picker's chooser: the dismiss listener (nothing left to do).
package imagepicker;

import android.content.DialogInterface;

public final class ChooserDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
