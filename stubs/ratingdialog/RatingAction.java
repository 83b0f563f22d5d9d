// Stand-in for the rating prompt library: an action run when a prompt button is pressed.
package ratingdialog;

public interface RatingAction {
    void run();
}
