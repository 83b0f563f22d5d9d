/*
 * Only groups the callback that receives touch positions, app-open and destroy events.
 */
package app.display;

public final class GestureHandler {
    public interface GestureCallback {
        void onDown(int x, int y);

        void onUp(int x, int y);

        void onMove(int x, int y);

        void onOpenApp();

        void onDestroy();
    }
}
