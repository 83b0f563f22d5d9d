// Stand-in for Google's datatransport Transport: turns each event into bytes and keeps them (nothing is uploaded).
package transport;

import java.util.ArrayList;
import java.util.function.Function;
import wire.PayloadFormat;

public final class Transport {
    public final PayloadFormat format;
    public final Function<Object, byte[]> converter;
    public final ArrayList<byte[]> sent = new ArrayList<>();

    public Transport(PayloadFormat format, Function<Object, byte[]> converter) {
        this.format = format;
        this.converter = converter;
    }

    public void send(Event event) {
        sent.add(converter.apply(event.payload));
    }
}
