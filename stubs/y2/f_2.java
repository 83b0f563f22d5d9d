// Stand-in for Google's datatransport Transport: turns each event into bytes and keeps them (nothing is uploaded).
package y2;

import java.util.ArrayList;
import java.util.function.Function;
import wire.PayloadFormat;

public final class f_2 {
    public final PayloadFormat format;
    public final Function<Object, byte[]> converter;
    public final ArrayList<byte[]> sent = new ArrayList<>();

    public f_2(PayloadFormat format, Function<Object, byte[]> converter) {
        this.format = format;
        this.converter = converter;
    }

    public void a(a_2 event) {
        sent.add(converter.apply(event.a));
    }
}
