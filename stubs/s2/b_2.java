// Stand-in for the image picker's builder: starts the picker's camera screen or the gallery for a result on the activity.
package s2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import java.lang.reflect.Method;

public final class b_2 {
    public t2.a_2 a = t2.a_2.BOTH;
    public boolean c;
    public int d;
    public int e;
    public long f;
    private final Activity activity;

    public b_2(Activity activity) {
        this.activity = activity;
    }

    public void a(int requestCode) {
        Intent intent = a == t2.a_2.CAMERA ? new Intent(activity, ImagePickerActivity.class)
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
