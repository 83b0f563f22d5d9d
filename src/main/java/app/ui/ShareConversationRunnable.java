/*
 * Starts sharing a conversation and must run on the UI thread, since it shows toasts and dialogs.
 * An empty conversation only gets a toast. Otherwise a confirmation dialog appears: its OK button
 * hands the same JSON to ShareConversationClickListener, and its Cancel button closes it.
 */
package app.ui;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.meldetia.voicegpt.ActivityHolder;
import com.meldetia.voicegpt.R;

public final class ShareConversationRunnable implements Runnable {
    public final ActivityHolder holder;
    public final String data;
    
    public ShareConversationRunnable(final ActivityHolder holder, final String data) {
        this.holder = holder;
        this.data = data;
    }
    
    @Override
    public final void run() {
		final ActivityHolder activity = this.holder;
		String conversationData = this.data;
		try {
			StringBuilder sb = new StringBuilder("");
			sb.append(conversationData);
			Log.d("conversationData", sb.toString());
			// Emptiness is a plain substring test, so it matches only the exact text "messages":[]
			// with no spaces inside.
			if (conversationData.contains("\"messages\":[]")) {
				Toast.makeText(activity.context, "This conversation is empty!", Toast.LENGTH_SHORT).show();
			} else {
				DialogInterface.OnClickListener cancelListener = new CancelListener();
				AlertDialog.Builder googleVoiceDialog = new AlertDialog.Builder(activity.context);
				googleVoiceDialog.setTitle("Share this conversation?");
				googleVoiceDialog.setMessage("This will create a link to the copied content of this conversation.\n\nAll people you share this link with can see the data in this thread.\n\nPlease make sure you are don't share any sensitive data like personal passwords, e-mails, etc.");
				googleVoiceDialog.setPositiveButton(R.string.dialog_ok_button, new ShareConversationClickListener(activity, conversationData));
				googleVoiceDialog.setNegativeButton("Cancel", cancelListener);
				googleVoiceDialog.show();
			}
		} catch (Exception ex) {
			Log.d("ERROR", ex.toString());
			Toast.makeText(activity.context, "Error occurred when trying to share conversation!", Toast.LENGTH_SHORT).show();
		}
    }
}
