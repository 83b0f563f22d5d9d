/*
 * Always throws; the message names the value's class, and ProtobufEncoderContext never passes it
 * null.
 */
package app.encoders;

import serialization.ValueEncoder;

/**
 * Used for a value with no encoder of its own: fails.
 */
public final class MissingEncoder implements ValueEncoder {
    @Override
    public void encode(Object value, Object target) {
        throw new serialization.EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
