/*
 * Encodes an object graph as protobuf by recursion through add. Scalars go straight to out as key
 * and varint; any other object has its encoder call add back on this context while out points at a
 * buffer, and the buffer is then written as one length-prefixed field.
 */
package app.encoders;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import serialization.EncoderContext;
import serialization.ValueEncoder;

/**
 * Writes fields as protobuf: each under the tag of its ProtoField, integers and booleans as
 * varints, strings and nested objects length-delimited.
 */
public final class ProtobufEncoderContext implements EncoderContext {
    private OutputStream out;
    private final Map encoders;
    private final MissingEncoder fallback;

    public ProtobufEncoderContext(OutputStream out, Map encoders, Map valueEncoders, MissingEncoder fallback) {
        this.out = out;
        this.encoders = encoders;
        this.fallback = fallback;
    }

    @Override
    public void add(serialization.FieldDescriptor field, Object value) throws IOException {
        if (value == null) {
            return;
        }
        ProtoField proto = (ProtoField) field.properties.get(ProtoField.class);
        if (proto == null) {
            throw new serialization.EncodingException("Field has no ProtoField: " + field.name);
        }
        if (value instanceof Boolean) {
            // Booleans become 1 or 0 and take the varint path: true under tag 1 writes 0x08 0x01.
            value = (Boolean) value ? 1 : 0;
        }
        if (value instanceof Integer || value instanceof Long) {
            varint(proto.tag << 3);
            // A negative int is sign-extended to long, so -1 takes ten bytes.
            varint(((Number) value).longValue());
            return;
        }
        byte[] bytes;
        if (value instanceof CharSequence) {
            bytes = value.toString().getBytes(StandardCharsets.UTF_8);
        } else {
            // Lookup is by exact class, so a subclass of a registered type goes to the fallback
            // and throws.
            ValueEncoder encoder = (ValueEncoder) encoders.get(value.getClass());
            OutputStream outer = out;
            ByteArrayOutputStream nested = new ByteArrayOutputStream();
            out = nested;
            try {
                (encoder != null ? encoder : fallback).encode(value, this);
            } finally {
                // Restored in finally, so a throwing encoder leaves out pointing at the caller's
                // stream again.
                out = outer;
            }
            bytes = nested.toByteArray();
        }
        varint(proto.tag << 3 | 2);
        varint(bytes.length);
        out.write(bytes);
    }

    /**
     * Seven bits per byte, low group first, high bit set on all but the last: 300 becomes 0xAC
     * 0x02.
     */
    private void varint(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }
}
