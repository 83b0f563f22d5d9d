// Stand-in for the floating bubble library: the settings of the bubble that BubbleService shows.
package bubble;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.Size;

import app.display.GestureHandler;

public final class Bubble {
    public static final class Builder {
        public final Context context;
        public Bitmap icon;
        public Size size;
        public final Point startPoint = new Point();
        public boolean snapToEdge;
        public GestureHandler.GestureCallback listener;
        public Size closeIconSize;
        public boolean showCloseIcon;
        public boolean showBottomBackground;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
