/*
 * Reads edit_text from the dialog the click came from, so that layout must contain it, and passes
 * its current text to the activity's appendToInput. An empty field passes an empty string.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.meldetia.voicegpt.MainActivity;
import com.meldetia.voicegpt.R;

/** Puts the recognised (and possibly edited) text into the prompt. */
public final class OcrPositiveListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public OcrPositiveListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EditText editText = ((Dialog) dialog).findViewById(R.id.edit_text);
        activity.appendToInput(editText.getText().toString());
    }
}
