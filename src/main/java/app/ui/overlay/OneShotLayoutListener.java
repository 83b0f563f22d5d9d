package app.ui.overlay;

import android.view.ViewTreeObserver;

/**
 * A global layout listener which only runs once.
 */
public final class OneShotLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final LayoutTarget host;

    public OneShotLayoutListener(LayoutTarget host) {
        this.host = host;
    }

    @Override
    public final void onGlobalLayout() {
        // Run only once
        host.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Removal happens first, so a layout triggered inside onInitialLayout cannot call back
        // into this listener.
        host.onInitialLayout();
    }
}
