// Stand-in for Google's datatransport TransportFactory: makes transports in the formats its destination accepts.
package transport;

import java.util.Set;
import java.util.function.Function;
import wire.PayloadFormat;

public final class TransportSource {
    private final Set<PayloadFormat> formats;

    public TransportSource(Set<PayloadFormat> formats) {
        this.formats = formats;
    }

    public Transport create(PayloadFormat format, Function<Object, byte[]> converter) {
        if (!formats.contains(format)) {
            throw new IllegalArgumentException(format.name + " is not supported");
        }
        return new Transport(format, converter);
    }
}
