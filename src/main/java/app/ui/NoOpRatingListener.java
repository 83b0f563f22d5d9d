/*
 * A RatingAction whose run does nothing; it is also Serializable.
 */
package app.ui;

import java.io.Serializable;

import ratingdialog.RatingAction;

public final class NoOpRatingListener implements RatingAction, Serializable {
    @Override
    public final void run() {
    }
}
