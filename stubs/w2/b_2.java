// Stand-in for the image picker's chooser: the gallery choice.
package w2;

import android.app.Dialog;

public final class b_2 extends a_2 {
    public b_2(s2.a_2 chooser, Dialog dialog) {
        super(chooser, dialog, t2.a_2.GALLERY);
    }
}
