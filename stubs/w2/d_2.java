// Stand-in for the image picker's chooser: the negative (cancel) button.
package w2;

import android.content.DialogInterface;

public final class d_2 implements DialogInterface.OnClickListener {
    private final s2.a_2 chooser;

    public d_2(s2.a_2 chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        chooser.cancel();
    }
}
