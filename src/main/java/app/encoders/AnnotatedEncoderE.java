package app.encoders;

import java.util.Collections;
import java.util.HashMap;
import serialization.EncoderContext;
import serialization.ValueEncoder;

/**
 * Singleton encoder for RecordE, with tags 1 and 2 on Encoding.DEFAULT.
 */
public final class AnnotatedEncoderE implements ValueEncoder {
    public static final AnnotatedEncoderE INSTANCE;
    // Builds a descriptor map for each field tag, all with the default encoding.
    static {
        INSTANCE = new AnnotatedEncoderE();
        Encoding encoding = Encoding.DEFAULT;
        ProtoField field1 = new ProtoField(1, encoding);
        HashMap hashmap = new HashMap();
        hashmap.put(field1.annotationType(), field1);
        Collections.unmodifiableMap(new HashMap(hashmap));
        ProtoField field2 = new ProtoField(2, encoding);
        hashmap = new HashMap();
        // Tag 2 goes to AnnotationMaps.putAndCopy with a new, empty map.
        androidx.fragment.app.AnnotationMaps.putAndCopy(field2, hashmap, field2, hashmap);
    }

    @Override
    public final void encode(Object value, Object target) {
        // A wrong type throws ClassCastException here. Null passes the cast.
        RecordE record = (RecordE) value;
        EncoderContext context = (EncoderContext) target;
        // Always fails with a NullPointerException.
        throw null;
    }
}
