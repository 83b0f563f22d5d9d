/*
 * Both callbacks have empty bodies, so passing this listener means card events change no state.
 */
package app.ui;

import app.display.CardHolder;

public final class NoOpCardListener implements CardHolder.CardActionListener {
    @Override
    public final void onTap() {
    }

    /**
     * Like a tap, dismissing the card does nothing.
     */
    @Override
    public final void onDismiss() {
    }
}
