// Stand-in for a library view listener: told about a view, and when it ends.
package views;

import android.view.View;

public interface ViewListener {
    void onView(View view);

    void onEnd();
}
