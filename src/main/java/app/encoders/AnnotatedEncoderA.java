/*
 * Defines the encoder for RecordA: loading the class runs the tag setup, and encode casts its
 * arguments before throwing. The static initializer assigns INSTANCE first. It then builds one
 * ProtoField per tag, 1 through 8, all with Encoding.DEFAULT. Tags 1 to 7 each go into a fresh
 * single-entry HashMap that is wrapped as an unmodifiable copy, and tag 8 is handed to
 * AnnotationMaps.putAndCopy.
 */
package app.encoders;

import java.util.Collections;
import java.util.HashMap;
import serialization.EncoderContext;
import serialization.ValueEncoder;

public final class AnnotatedEncoderA implements ValueEncoder {
    /**
     * Assigned before any ProtoField is built. If a later step in the static block throws, the
     * class fails to initialize and this field cannot be read.
     */
    public static final AnnotatedEncoderA INSTANCE;
    // Builds a descriptor map for each field tag, all with the default encoding.
    static {
        INSTANCE = new AnnotatedEncoderA();
        Encoding encoding = Encoding.DEFAULT;
        ProtoField field1 = new ProtoField(1, encoding);
        // Each map is keyed by annotationType(), so it holds exactly one entry. For tag 1 that is
        // ProtoField(1, DEFAULT), and the unmodifiable map wraps a separate HashMap copy, not this
        // one.
        HashMap hashmap = new HashMap();
        hashmap.put(field1.annotationType(), field1);
        Collections.unmodifiableMap(new HashMap(hashmap));
        ProtoField field2 = new ProtoField(2, encoding);
        hashmap = new HashMap();
        hashmap.put(field2.annotationType(), field2);
        Collections.unmodifiableMap(new HashMap(hashmap));
        ProtoField field3 = new ProtoField(3, encoding);
        hashmap = new HashMap();
        hashmap.put(field3.annotationType(), field3);
        Collections.unmodifiableMap(new HashMap(hashmap));
        ProtoField field4 = new ProtoField(4, encoding);
        hashmap = new HashMap();
        hashmap.put(field4.annotationType(), field4);
        Collections.unmodifiableMap(new HashMap(hashmap));
        ProtoField field5 = new ProtoField(5, encoding);
        hashmap = new HashMap();
        hashmap.put(field5.annotationType(), field5);
        Collections.unmodifiableMap(new HashMap(hashmap));
        ProtoField field6 = new ProtoField(6, encoding);
        hashmap = new HashMap();
        hashmap.put(field6.annotationType(), field6);
        Collections.unmodifiableMap(new HashMap(hashmap));
        ProtoField field7 = new ProtoField(7, encoding);
        hashmap = new HashMap();
        hashmap.put(field7.annotationType(), field7);
        Collections.unmodifiableMap(new HashMap(hashmap));
        ProtoField field8 = new ProtoField(8, encoding);
        hashmap = new HashMap();
        // Tag 8 is not put here. It goes to AnnotationMaps.putAndCopy together with a new map that is still empty.
        androidx.fragment.app.AnnotationMaps.putAndCopy(field8, hashmap, field8, hashmap);
    }

    @Override
    public final void encode(Object value, Object target) {
        // The casts run before the throw, so a value that is not a RecordA fails with
        // ClassCastException first. A null value passes both casts.
        RecordA record = (RecordA) value;
        EncoderContext context = (EncoderContext) target;
        // Always fails with a NullPointerException.
        throw null;
    }
}
