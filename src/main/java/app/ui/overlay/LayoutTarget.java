/*
 * Gives a view a hook that is told about its first layout.
 */
package app.ui.overlay;

import android.content.Context;
import android.view.View;

/**
 * A view told once about its first layout (through OneShotLayoutListener).
 */
public abstract class LayoutTarget extends View {

    public LayoutTarget(Context context) {
        super(context);
    }

    public abstract void onInitialLayout();
}
