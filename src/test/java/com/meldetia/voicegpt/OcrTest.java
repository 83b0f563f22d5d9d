/*
 * Tests text recognition on pictures chosen through bottom-bar item 4. An image from the gallery
 * or the camera comes back to MainActivity as an activity result and is recognized asynchronously.
 * The text then appears in a dialog with an editable field, whose buttons send it to the prompt or
 * copy it. Native graphics mode makes the drawn text render for real, so it can be recognized, and
 * ScriptLog records the evaluated scripts. Picker errors and unreadable images end in toasts.
 */
package com.meldetia.voicegpt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ScriptLog.class)
public class OcrTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        ScriptLog.scripts.clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // Bottom bar item 4, then the chooser's gallery choice: the picker's intent.
    private Intent pick() {
        activity.bottomBar.getChildAt(4).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lytGalleryPick).performClick();
        // The chooser starts the picker for a result. Its request intent is returned so that
        // receiveResult can match it.
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /**
     * Draws each line in 64 px black text on a white canvas 900 px wide, one line per 100 px. For
     * example, two lines give a 300 px tall bitmap with baselines at y 120 and 220.
     */
    private Bitmap bitmap(String... lines) {
        Bitmap bitmap = Bitmap.createBitmap(900, 100 + 100 * lines.length, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setTextSize(64);
        for (int i = 0; i < lines.length; i++) canvas.drawText(lines[i], 40, 120 + 100 * i, paint);
        return bitmap;
    }

    /**
     * The bitmap is saved as a PNG temp file, so the activity reads it back through a file Uri.
     */
    private Uri image(String... lines) throws Exception {
        Bitmap bitmap = bitmap(lines);
        File file = File.createTempFile("picked", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    // Hands the picked image back and waits for the OCR dialog (or for a toast).
    private AlertDialog recognize(Uri uri) throws Exception {
        return recognize(pick(), Activity.RESULT_OK, new Intent().setData(uri));
    }

    private AlertDialog recognize(Intent request, int resultCode, Intent result) throws Exception {
        // Polls up to 600 times at 50 ms (about 30 s), idling the main looper each round. It stops
        // once a dialog with the edit_text field or any toast exists, so after a toast the
        // returned dialog may be null or a different one.
        shadowOf(activity).receiveResult(request, resultCode, result);
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.findViewById(R.id.edit_text) != null || ShadowToast.getLatestToast() != null) {
                return (AlertDialog) dialog;
            }
            Thread.sleep(50);
        }
        // Neither a recognition dialog nor a toast appeared within the limit.
        throw new AssertionError("no recognition result");
    }

    @Test
    public void pickedImageTextGoesIntoPrompt() throws Exception {
        AlertDialog dialog = recognize(image("HELLO WORLD", "GOOD MORNING"));
        String text = ((EditText) dialog.findViewById(R.id.edit_text)).getText().toString();
        assertTrue(text, text.contains("HELLO WORLD") && text.contains("GOOD MORNING"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button sends the whole recognized text in a script and closes the dialog.
        assertTrue(ScriptLog.scripts.stream().anyMatch(s -> s.contains("HELLO WORLD") && s.contains("GOOD MORNING")));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cameraPictureTextReachesTheDialog() throws Exception {
        activity.bottomBar.getChildAt(4).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lytCameraPick).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The camera choice goes through ImagePickerActivity, which asks for ACTION_IMAGE_CAPTURE.
        // The captured bitmap comes back in the data extra.
        assertEquals(imagepicker.ImagePickerActivity.class.getName(), request.getComponent().getClassName());
        imagepicker.ImagePickerActivity picker = Robolectric.buildActivity(imagepicker.ImagePickerActivity.class, request).setup().get();
        Intent capture = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", bitmap("HELLO WORLD", "GOOD MORNING")));
        // The picker finishes at once, and its result code and intent are passed unchanged to
        // MainActivity.
        assertTrue(picker.isFinishing());
        AlertDialog dialog = recognize(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        String text = ((EditText) dialog.findViewById(R.id.edit_text)).getText().toString();
        assertTrue(text, text.contains("HELLO WORLD") && text.contains("GOOD MORNING"));
    }

    @Test
    public void copyPutsTheTextOnTheClipboard() throws Exception {
        // The neutral button copies the recognized text to the clipboard.
        recognize(image("COPY ME")).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("COPY ME", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void pickerErrorShowsItsMessageOrUnknownError() {
        // A result code of 64 shows the extra.error text as a toast, or Unknown Error! when that
        // extra is missing.
        shadowOf(activity).receiveResult(pick(), 64, new Intent().putExtra("extra.error", "No camera"));
        assertEquals("No camera", ShadowToast.getTextOfLatestToast());
        shadowOf(activity).receiveResult(pick(), 64, new Intent());
        assertEquals("Unknown Error!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedRecognitionShowsTheErrorToast() throws Exception {
        // The temp file is empty, so recognition fails and the OCR error toast appears.
        File notAnImage = File.createTempFile("picked", ".png");
        notAnImage.deleteOnExit();
        recognize(Uri.fromFile(notAnImage));
        assertEquals(activity.getString(R.string.toast_ocr_error), ShadowToast.getTextOfLatestToast());
        // Resetting toasts ensures the next check sees a new toast. A null result intent also
        // gives the OCR error.
        ShadowToast.reset();
        shadowOf(activity).receiveResult(pick(), Activity.RESULT_OK, null);
        assertEquals(activity.getString(R.string.toast_ocr_error), ShadowToast.getTextOfLatestToast());
    }
}
