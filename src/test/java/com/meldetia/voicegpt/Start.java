/*
 * Picks a launcher activity by the end of its class name, starts it with that launcher intent and
 * idles the main looper. It then walks the window's view tree printing visible texts, and draws
 * the window into an ARGB_8888 bitmap that it saves as PNG. NATIVE graphics mode makes drawing
 * produce real pixels, which Robolectric's legacy mode does not.
 */
package com.meldetia.voicegpt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The app's start under Robolectric, its host here (not a test: the default test run leaves it
 * out). It starts the application and the launcher activity that the manifest names, the way
 * Android would, prints the texts that the screen shows and writes a PNG of the window to
 * target/screens/. Run it with `mvn -B test -Dtest=Start [-Dactivity=VoiceRecActivity]`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        String wanted = System.getProperty("activity", "MainActivity");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String activityName = null;
        // Only this package's launcher activities are considered. The leading dot in the suffix
        // stops wanted=Activity from matching MainActivity, and if several names match, the last
        // one found wins.
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
            if (info.activityInfo.name.endsWith("." + wanted)) {
                activityName = info.activityInfo.name;
            }
        }
        if (activityName == null) {
            throw new IllegalArgumentException("No launcher activity " + wanted + " in the manifest");
        }
        // The intent is made explicit, so the started activity receives an intent that names it,
        // as an Android launch would.
        launcher.setClassName(RuntimeEnvironment.getApplication(), activityName);
        Class<? extends Activity> activityClass = Class.forName(activityName).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Started " + RuntimeEnvironment.getApplication().getClass().getName() + " and " + activityName);
        View root = activity.getWindow().getDecorView();
        printTexts(root);

        // Bitmap.createBitmap throws if either size is zero, so this relies on setup having laid
        // the window out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory: MainActivity is saved as main.png and any
        // other activity under its own simple name.
        File screen = new File("target/screens/" + (wanted.equals("MainActivity") ? "main" : wanted) + ".png");
        screen.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(screen)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + screen.getAbsolutePath());
    }

    /**
     * Walks the tree depth first and skips a view's whole subtree when the view is not VISIBLE. A
     * TextView with non-empty text prints that text; otherwise any content description is printed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("  view: " + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
