// Stand-in for the image picker's builder: starts the picker's camera screen or the gallery for a result on the activity.
package imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import java.lang.reflect.Method;

public final class ImagePickerBuilder {
    public ImageProvider provider = ImageProvider.BOTH;
    public boolean crop;
    public int maxWidth;
    public int maxHeight;
    public long maxSize;
    private final Activity activity;

    public ImagePickerBuilder(Activity activity) {
        this.activity = activity;
    }

    public void start(int requestCode) {
        Intent intent = provider == ImageProvider.CAMERA ? new Intent(activity, ImagePickerActivity.class)
                : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException ex) {
            sendResult(requestCode, 64, new Intent().putExtra("extra.error", ex.getMessage()));
        }
    }

    // Hands a result to the activity as its own onActivityResult would get one.
    void sendResult(int requestCode, int resultCode, Intent data) {
        try {
            Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onResult.setAccessible(true);
            onResult.invoke(activity, requestCode, resultCode, data);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
