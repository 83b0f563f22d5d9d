/*
 * Runnable whose action is picked by an int code, with its untyped target cast to match: code 0
 * clears the main screen's input, and any other code opens a two-button prompt. It shows toasts
 * and dialogs, so it must run on the UI thread.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.meldetia.voicegpt.ActivityHolder;
import com.meldetia.voicegpt.MainActivity;
import com.meldetia.voicegpt.R;

public final class DialogRunnable implements Runnable {
    public final int type;
    public final Object target;
    
    public DialogRunnable(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }
    
    @Override
    public final void run() {
        // The target must match the code or the cast throws ClassCastException: an ActivityHolder
        // for 0, a MainActivity for anything else.
        switch (this.type) {
            default: {

                MainActivity activity = (MainActivity) this.target;
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.error_recognition_unavailable);
                builder.setMessage(R.string.dialog_google_app_needed);
                builder.setNegativeButton("No", new NegativeButtonListener(1));
                builder.setPositiveButton("Yes", new GoogleAppPromptListener(activity));
                builder.show();
                return;
            }
            case 0: {
                final ActivityHolder activityHolder = (ActivityHolder) this.target;
                // Failures here are logged and shown as a short toast instead of crashing,
                // including a holder whose context is not a MainActivity.
                try {
                    ((MainActivity)activityHolder.context).clearInput();
                } catch (Exception ex) {
                    Log.d("ERROR", ex.toString());
                    Toast.makeText(activityHolder.context, "Cannot erase prompt!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
