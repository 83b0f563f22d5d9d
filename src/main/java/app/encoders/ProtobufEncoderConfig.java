/*
 * Collects encoders keyed by exact class in objectEncoders, where ProtobufEncoderContext looks
 * them up; registering the same class again replaces the earlier encoder.
 */
package app.encoders;

import java.util.HashMap;
import serialization.EncoderConfig;
import serialization.ValueEncoder;

/**
 * The encoders a ProtobufEncoderContext uses.
 */
public final class ProtobufEncoderConfig implements EncoderConfig {
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public final MissingEncoder fallbackEncoder = new MissingEncoder();

    @Override
    public void registerEncoder(Class type, ValueEncoder encoder) {
        objectEncoders.put(type, encoder);
    }
}
