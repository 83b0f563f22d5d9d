// Stand-in for the floating bubble library: the settings of the panel that a bubble tap opens.
package bubble;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.display.CardHolder;

public final class ExpandedPanel {
    public static final class Builder {
        public final Context context;
        public View view;
        public float dimAmount;
        public CardHolder.CardActionListener listener;
        public Drawable viewStyle;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
