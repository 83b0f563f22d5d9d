// Stand-in for the image picker's chooser: the gallery choice.
package imagepicker;

import android.app.Dialog;

public final class GalleryChoiceListener extends CameraChoiceListener {
    public GalleryChoiceListener(ProviderChooser chooser, Dialog dialog) {
        super(chooser, dialog, ImageProvider.GALLERY);
    }
}
