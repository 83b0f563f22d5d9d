// Stand-in for the image picker's chooser: the camera choice.
package w2;

import android.app.Dialog;
import android.view.View;

public final class a_2 implements View.OnClickListener {
    private final s2.a_2 chooser;
    private final Dialog dialog;

    public a_2(s2.a_2 chooser, Dialog dialog) {
        this.chooser = chooser;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        chooser.start(t2.a_2.CAMERA);
    }
}
