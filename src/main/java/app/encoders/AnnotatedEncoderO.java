package app.encoders;

import java.util.Collections;
import java.util.HashMap;
import serialization.EncoderContext;
import serialization.ValueEncoder;

/**
 * Singleton encoder for RecordL, with tags 1 to 4 on Encoding.DEFAULT.
 */
public final class AnnotatedEncoderO implements ValueEncoder {
    public static final AnnotatedEncoderO INSTANCE;
    // Builds a descriptor map for each field tag, all with the default encoding.
    static {
        INSTANCE = new AnnotatedEncoderO();
        Encoding encoding = Encoding.DEFAULT;
        ProtoField field1 = new ProtoField(1, encoding);
        // Each tag gets a fresh map holding only its own entry.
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
        // Tag 4 goes to AnnotationMaps.putAndCopy with a new, empty map instead of through put.
        androidx.fragment.app.AnnotationMaps.putAndCopy(field4, hashmap, field4, hashmap);
    }

    @Override
    public final void encode(Object value, Object target) {
        // A non-RecordL value throws ClassCastException before the throw. Null passes.
        RecordL record = (RecordL) value;
        EncoderContext context = (EncoderContext) target;
        // Always fails with a NullPointerException.
        throw null;
    }
}
