// Stand-in for the rating prompt library: the shown prompt, with its rate-later listener.
package ratingdialog;

public final class RatingPrompt {
    public final RatingAction listener;

    public RatingPrompt(RatingAction listener) {
        this.listener = listener;
    }
}
