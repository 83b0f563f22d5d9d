/*
 * Only groups the listener interface for a card's tap and dismiss.
 */
package app.display;

public final class CardHolder {
    public interface CardActionListener {
        void onTap();

        void onDismiss();
    }
}
