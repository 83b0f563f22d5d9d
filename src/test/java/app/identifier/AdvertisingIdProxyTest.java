/*
 * Checks that AdvertisingIdProxy calls its binder service with the right transaction codes and
 * arguments, and that it turns the replies into the values it returns. A local Binder plays the
 * service and records every code and argument it sees.
 */
package app.identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdProxyTest {
    @Test
    public void callsTheServiceByCodeAfterItsToken() throws Exception {
        List<Integer> calls = new ArrayList<>();
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Every call must carry the service's interface token, or enforceInterface throws.
                data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                calls.add(code);
                reply.writeNoException();
                // Code 1 answers with a string. Code 2 echoes the int it was sent. Any other code
                // records and returns 0.
                if (code == 1) {
                    reply.writeString("id-42");
                } else {
                    int argument = code == 2 ? data.readInt() : 0;
                    calls.add(argument);
                    reply.writeInt(argument);
                }
                return true;
            }
        };
        AdvertisingIdProxy proxy = new AdvertisingIdProxy(service);

        // getId uses code 1 and returns the reply string.
        assertEquals("id-42", proxy.getId());
        // This call sends code 2 with argument 1. The reply 1 reads as true.
        assertTrue(proxy.isLimitAdTrackingEnabled());
        // This call sends code 6. The reply 0 reads as false.
        assertFalse(proxy.isTrackingRestricted());
        assertEquals(List.of(1, 2, 1, 6, 0), calls);
    }
}
