// Stand-in for Google's datatransport TransportRuntime: made once from a Context, hands out transport sources.
package transport;

import android.content.Context;

public final class TransportRuntime {
    private static TransportRuntime instance;
    public final Context context;

    private TransportRuntime(Context context) {
        this.context = context;
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new TransportRuntime(context.getApplicationContext());
        }
    }

    public static TransportRuntime getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return instance;
    }

    /**
     * The destination argument is ignored: every source gets CctDestination's formats.
     */
    public TransportSource newFactory(CctDestination destination) {
        return new TransportSource(CctDestination.SUPPORTED_FORMATS);
    }
}
