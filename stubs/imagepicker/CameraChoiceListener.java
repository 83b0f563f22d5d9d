// Stand-in for the image picker's chooser: the camera choice (GalleryChoiceListener, the gallery one, builds on it).
package imagepicker;

import android.app.Dialog;
import android.view.View;

public class CameraChoiceListener implements View.OnClickListener {
    private final ProviderChooser chooser;
    private final Dialog dialog;
    private final ImageProvider source;

    public CameraChoiceListener(ProviderChooser chooser, Dialog dialog) {
        this(chooser, dialog, ImageProvider.CAMERA);
    }

    protected CameraChoiceListener(ProviderChooser chooser, Dialog dialog, ImageProvider source) {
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
