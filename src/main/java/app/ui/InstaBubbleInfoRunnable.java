/*
 * One Runnable whose action is picked by type, with target cast to what that type needs. Type 0
 * shows an info dialog on the MainActivity whose OK button opens the overlay settings through
 * InstaBubbleInfoListener; type 1 turns a Toggleable on; any other type asks the target to update
 * its layout params. A target of the wrong class throws ClassCastException when run.
 */
package app.ui;

import androidx.appcompat.app.AlertDialog;

import com.meldetia.voicegpt.MainActivity;
import com.meldetia.voicegpt.R;

import widget.Toggleable;

public final class InstaBubbleInfoRunnable implements Runnable {
    public final int type;
    public final Object target;
    
    public InstaBubbleInfoRunnable(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }
    
    @Override
    public final void run() {
        switch (this.type) {
        case 0: {
            final MainActivity activity = (MainActivity) this.target;
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.dialog_important);
            builder.setMessage(R.string.dialog_instabubble_info);
            builder.setPositiveButton("OK",new InstaBubbleInfoListener(activity));
            builder.show();
            return;
        }
        case 1: {
            ((Toggleable) this.target).setState(true);
            return;
        }
        default: {
            ((com.google.android.material.timepicker.LayoutParamsUpdater) this.target).updateLayoutParams();
        }
        }
    }
}
