// Stand-in for the image picker's chooser: the camera choice (b_2, the gallery one, builds on it).
package w2;

import android.app.Dialog;
import android.view.View;

public class a_2 implements View.OnClickListener {
    private final s2.a_2 chooser;
    private final Dialog dialog;
    private final t2.a_2 source;

    public a_2(s2.a_2 chooser, Dialog dialog) {
        this(chooser, dialog, t2.a_2.CAMERA);
    }

    protected a_2(s2.a_2 chooser, Dialog dialog, t2.a_2 source) {
        this.chooser = chooser;
        this.dialog = dialog;
        this.source = source;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        chooser.start(source);
    }
}
