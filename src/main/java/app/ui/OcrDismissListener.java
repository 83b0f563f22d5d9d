/*
 * Fires on every dismissal, after cancel and after either button alike, so the web view comes back
 * however the dialog closes.
 */
package app.ui;

import android.content.DialogInterface;

import com.meldetia.voicegpt.MainActivity;

/** Closing the OCR dialog returns to the chat. */
public final class OcrDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public OcrDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.showWebView();
    }
}
