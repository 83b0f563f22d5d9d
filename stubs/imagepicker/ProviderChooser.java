// Stand-in for the image picker's chooser: starts the chosen source, or reports a cancelled pick.
package imagepicker;

import android.app.Activity;
import android.content.Intent;

public final class ProviderChooser {
    private final ImagePickerBuilder picker;

    public ProviderChooser(ImagePickerBuilder picker) {
        this.picker = picker;
    }

    public void start(ImageProvider provider) {
        picker.provider = provider;
        picker.start(2404);
    }

    public void cancel() {
        picker.sendResult(2404, Activity.RESULT_CANCELED, new Intent());
    }
}
