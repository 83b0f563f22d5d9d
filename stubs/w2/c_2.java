// Stand-in for the image picker's chooser: the dialog cancelled.
package w2;

import android.content.DialogInterface;

public final class c_2 implements DialogInterface.OnCancelListener {
    private final s2.a_2 chooser;

    public c_2(s2.a_2 chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        chooser.cancel();
    }
}
