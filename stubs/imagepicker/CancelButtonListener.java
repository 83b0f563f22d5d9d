// Stand-in for the image picker's chooser: the negative (cancel) button.
package imagepicker;

import android.content.DialogInterface;

public final class CancelButtonListener implements DialogInterface.OnClickListener {
    private final ProviderChooser chooser;

    public CancelButtonListener(ProviderChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        chooser.cancel();
    }
}
