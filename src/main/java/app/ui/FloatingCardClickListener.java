/*
 * Handles a tap on the floating overlay's card: it shows a toast, notifies the card's action
 * listener, then brings up the main activity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.meldetia.voicegpt.FloatingService;
import com.meldetia.voicegpt.MainActivity;

import app.display.CardHolder;

public final class FloatingCardClickListener implements View.OnClickListener {
    public final FloatingService service;
    public final CardHolder.CardActionListener card;

    public FloatingCardClickListener(FloatingService service, CardHolder.CardActionListener card) {
        this.service = service;
        this.card = card;
    }

    @Override
    public final void onClick(View it) {
        FloatingService service = this.service;
        CardHolder.CardActionListener card = this.card;
        Toast.makeText(service, "hello from card view from java", Toast.LENGTH_SHORT).show();
        // onTap runs before the activity is launched.
        card.onTap();
        // The service is not an activity, so starting an activity from it needs the new-task flag
        // added next.
        Intent intent = new Intent(service.appContext, MainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.startActivity(intent);
    }
}
