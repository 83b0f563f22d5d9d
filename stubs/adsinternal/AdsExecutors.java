// Stand-in for the mobile ads SDK: a background thread, and the main looper for deferred work.
package adsinternal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdsExecutors {
    public static final Executor background = Executors.newSingleThreadExecutor();
    public static final Executor deferred = command -> new Handler(Looper.getMainLooper()).post(command);
}
