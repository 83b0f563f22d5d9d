// Stand-in for the Play services TaskExecutors: `a` runs task listeners on the main thread.
package i5;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class j_2 {
    public static final Executor a = r -> new Handler(Looper.getMainLooper()).post(r);
}
