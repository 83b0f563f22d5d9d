// Stand-in for the mobile ads SDK start-up: the deferred path's task, the same work as the background one.
package ads;

import android.content.Context;

public final class DeferredInitTask extends BackgroundInitTask {
    public DeferredInitTask(AdsInitializer initializer, Context context) {
        super(initializer, context);
    }
}
