// Stand-in for the image picker's chooser: the dialog cancelled.
package imagepicker;

import android.content.DialogInterface;

public final class ChooserCancelListener implements DialogInterface.OnCancelListener {
    private final ProviderChooser chooser;

    public ChooserCancelListener(ProviderChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        chooser.cancel();
    }
}
