// Stand-in for the mobile ads SDK start-up: runs the initialization on the executor it is handed to.
package ads;

import android.content.Context;

public class BackgroundInitTask implements Runnable {
    public final AdsInitializer initializer;
    public final Context context;

    public BackgroundInitTask(AdsInitializer initializer, Context context) {
        this.initializer = initializer;
        this.context = context;
    }

    @Override
    public void run() {
        synchronized (initializer.managerLock) {
            initializer.startInitialization(context);
        }
    }
}
