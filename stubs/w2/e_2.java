// Stand-in for the image picker's chooser: the dismiss listener (nothing left to do).
package w2;

import android.content.DialogInterface;

public final class e_2 implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
