/*
 * Supplies whatever the held TransportSource creates for a "json" PayloadFormat with
 * EventJsonConverter.CONVERTER, calling create again on each get().
 */
package app.encoders;

import inject.ValueSupplier;
import transport.TransportSource;
import wire.PayloadFormat;

public final class JsonTransportProvider implements ValueSupplier {
    public final TransportSource transport;
    public JsonTransportProvider(TransportSource transportSource) {
        transport = transportSource;
    }

    @Override
    public final Object get() {
        return transport.create(new PayloadFormat("json"), EventJsonConverter.CONVERTER);
    }
}
