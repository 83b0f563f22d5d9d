// Stand-in for a library view listener: told about a view, and when it ends.
package m0;

import android.view.View;

public interface r0_2 {
    void b(View view);

    void c();
}
