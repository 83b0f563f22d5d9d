// Stand-in for kotlinx.coroutines' Job: whether it is active, the exception it was cancelled with, its context key.
package h9;

import java.util.concurrent.CancellationException;

public interface r0_2 {
    boolean a();

    CancellationException z();

    final class b_2 {
        public static final b_2 m = new b_2();
    }
}
