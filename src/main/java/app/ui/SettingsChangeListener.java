/*
 * One listener class with two roles, chosen by what the caller passes as target. As a preference
 * change listener on a SettingsFragment, it copies a boolean switch value into the activity's
 * listenFromBubble flag. As an OCR result listener on a MainActivity, it shows the recognized text
 * in an editable dialog with OK, cancel and copy buttons.
 */
package app.ui;

import android.app.Dialog;
import android.widget.EditText;

import androidx.preference.Preference;

import com.meldetia.voicegpt.MainActivity;
import com.meldetia.voicegpt.R;

import androidx.core.content.ContextCompat;

import app.dialog.MaterialAlertDialogBuilder;
import ocr.RecognizedText;
import tasks.ResultListener;

public final class SettingsChangeListener implements ResultListener, Preference.OnPreferenceChangeListener {
    public final Object target;
    
    public SettingsChangeListener(final Object target) {
        this.target = target;
    }
    
    @Override
    public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
        // A target that is not a SettingsFragment throws ClassCastException here, and newValue
        // must be a Boolean.
        final SettingsFragment fragment = (SettingsFragment) this.target;
        final boolean enabled = (Boolean) newValue;
        MainActivity mainActivity = fragment.mainActivity;
        if (enabled) {
			mainActivity.listenFromBubble = true;
		} else {
			mainActivity.listenFromBubble = false;
		}

        // Returning true lets the preference store the new value.
        return true;
    }

	@Override
	public final void onOcrResult(final Object o) {
        final MainActivity mainActivity = (MainActivity) this.target;
		final RecognizedText recognizedText = (RecognizedText) o;
		String text = recognizedText.text;
		MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(mainActivity, R.style.AlertDialogCustom);
		alertDialogBuilder.setTitleResource(R.string.dialog_ocr_result);
		alertDialogBuilder.background = ContextCompat.getDrawable(mainActivity.activityInstance, R.color.black);
		alertDialogBuilder.useTextAreaLayout();
		alertDialogBuilder.addOkButton(new OcrPositiveListener(mainActivity));
		alertDialogBuilder.addCancelButton(new OcrNegativeListener(mainActivity));
		alertDialogBuilder.addCopyButton(new DialogNeutralListener(1, mainActivity));
		Dialog alertDialog = alertDialogBuilder.show();
		alertDialog.setOnDismissListener(new OcrDismissListener(mainActivity));
		// The edit field is found in the window of the dialog returned by show(), then filled with
		// the recognized text.
		EditText editText = (EditText)alertDialog.getWindow().getDecorView().findViewById(R.id.edit_text);
		editText.setText(text);
	}
}
