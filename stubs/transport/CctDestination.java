// Stand-in for Google's datatransport CCT destination: the payload formats it accepts.
package transport;

import java.util.Set;
import wire.PayloadFormat;

public final class CctDestination {
    public static final Set<PayloadFormat> SUPPORTED_FORMATS = Set.of(new PayloadFormat("proto"), new PayloadFormat("json"));
    public static final CctDestination INSTANCE = new CctDestination();
}
