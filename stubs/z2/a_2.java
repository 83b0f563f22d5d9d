// Stand-in for Google's datatransport CCT destination: the payload formats it accepts.
package z2;

import java.util.Set;
import wire.PayloadFormat;

public final class a_2 {
    public static final Set<PayloadFormat> d = Set.of(new PayloadFormat("proto"), new PayloadFormat("json"));
    public static final a_2 e = new a_2();
}
