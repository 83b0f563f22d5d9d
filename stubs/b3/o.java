// Stand-in for Google's datatransport TransportRuntime: made once from a Context, hands out transport sources.
package b3;

import android.content.Context;
import transport.TransportSource;

public final class o {
    private static o instance;
    public final Context context;

    private o(Context context) {
        this.context = context;
    }

    public static synchronized void b(Context context) {
        if (instance == null) {
            instance = new o(context.getApplicationContext());
        }
    }

    public static o a() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return instance;
    }

    public TransportSource c(z2.a_2 destination) {
        return new TransportSource(z2.a_2.d);
    }
}
