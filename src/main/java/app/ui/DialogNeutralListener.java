/*
 * Neutral-button handler whose action is fixed by the mode passed at construction.
 */
package app.ui;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.meldetia.voicegpt.MainActivity;
import com.meldetia.voicegpt.R;

public final class DialogNeutralListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public DialogNeutralListener(int mode, MainActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Mode 1 copies the dialog's text to the clipboard. Every other mode does nothing.
        switch (mode) {
            case 1:
                // Searched in the clicked dialog, so its layout must contain edit_text, or getText
                // throws on null.
                EditText editText = ((Dialog) dialog).findViewById(R.id.edit_text);
                // The clipboard service is fetched from the activity on every click.
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The new clip, labelled "text", replaces whatever the clipboard held before.
                clipboard.setPrimaryClip(ClipData.newPlainText("text", editText.getText().toString()));
                break;
            default:
                break;
        }
    }
}
