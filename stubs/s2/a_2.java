// Stand-in for the image picker's chooser: starts the chosen source, or reports a cancelled pick.
package s2;

import android.app.Activity;
import android.content.Intent;

public final class a_2 {
    private final b_2 picker;

    public a_2(b_2 picker) {
        this.picker = picker;
    }

    public void start(t2.a_2 provider) {
        picker.a = provider;
        picker.a(2404);
    }

    public void cancel() {
        picker.sendResult(2404, Activity.RESULT_CANCELED, new Intent());
    }
}
