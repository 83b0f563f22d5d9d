/*
 * Holds the activity it was created with; nothing replaces that reference later, so every run uses
 * that same activity.
 */
package app.ui;

import com.meldetia.voicegpt.MainActivity;

import java.io.Serializable;

import ratingdialog.RatingAction;

public final class FeedbackRatingListener implements RatingAction, Serializable {
    public final MainActivity activity;

    public FeedbackRatingListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Runs the activity's feedback email flow when the rating action fires.
        this.activity.sendFeedbackEmail();
    }
}
