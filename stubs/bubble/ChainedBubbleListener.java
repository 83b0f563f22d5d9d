// Stand-in for the floating bubble library: passes each bubble gesture to two callbacks in turn.
package bubble;

import app.display.GestureHandler;

public final class ChainedBubbleListener implements GestureHandler.GestureCallback {
    private final GestureHandler.GestureCallback first;
    private final GestureHandler.GestureCallback second;

    public ChainedBubbleListener(GestureHandler.GestureCallback first, GestureHandler.GestureCallback second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onDown(int x, int y) {
        if (first != null) first.onDown(x, y);
        second.onDown(x, y);
    }

    @Override
    public void onUp(int x, int y) {
        if (first != null) first.onUp(x, y);
        second.onUp(x, y);
    }

    @Override
    public void onMove(int x, int y) {
        if (first != null) first.onMove(x, y);
        second.onMove(x, y);
    }

    @Override
    public void onOpenApp() {
        if (first != null) first.onOpenApp();
        second.onOpenApp();
    }

    @Override
    public void onDestroy() {
        if (first != null) first.onDestroy();
        second.onDestroy();
    }
}
