/*
 * Supplies what the held TransportSource creates for a payload format chosen by kind. Each branch
 * pairs its format name with the matching converter, so "proto" always goes with ProtoConverter
 * and "json" with JsonConverter.
 */
package app.encoders;

import inject.ValueSupplier;
import jsonformat.JsonConverter;
import protoformat.ProtoConverter;
import transport.TransportSource;
import wire.PayloadFormat;

public final class TransportProvider implements ValueSupplier {
    /**
     * Fixed at construction, so a provider gives the same format on every get(); values such as 1
     * or -1 both take the JSON branch.
     */
    public final int kind;
    public final TransportSource transport;
    public TransportProvider(TransportSource transportSource, int kind) {
        this.kind = kind;
        transport = transportSource;
    }

    @Override
    public final Object get() {
        // Kind 0 selects the proto format, any other kind JSON.
        switch (kind) {
            case 0:
                PayloadFormat encoding = new PayloadFormat("proto");
                return transport.create(encoding, ProtoConverter.CONVERTER);
            default:
                encoding = new PayloadFormat("json");
                return transport.create(encoding, JsonConverter.CONVERTER);
        }
    }
}
