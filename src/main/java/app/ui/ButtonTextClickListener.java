/*
 * Submits the tapped button's label as a prompt through the activity, so any button wired to this
 * listener sends its visible text.
 */
package app.ui;

import android.view.View;
import android.widget.Button;

import com.meldetia.voicegpt.MainActivity;

public final class ButtonTextClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ButtonTextClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        MainActivity activity = this.activity;
        // The clicked view must be a Button; any other view throws ClassCastException here.
        String text = ((Button) it).getText().toString();
        activity.submitPrompt(text);
    }
}
