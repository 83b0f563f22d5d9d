package app.encoders;

import java.util.Collections;
import java.util.HashMap;
import serialization.EncoderContext;
import serialization.ValueEncoder;

/**
 * Singleton encoder for RecordF, with tags 1 to 3 on Encoding.DEFAULT.
 */
public final class AnnotatedEncoderB implements ValueEncoder {
    public static final AnnotatedEncoderB INSTANCE;
    // Builds a descriptor map for each field tag, all with the default encoding.
    static {
        INSTANCE = new AnnotatedEncoderB();
        Encoding encoding = Encoding.DEFAULT;
        ProtoField field1 = new ProtoField(1, encoding);
        HashMap hashmap = new HashMap();
        hashmap.put(field1.annotationType(), field1);
        Collections.unmodifiableMap(new HashMap(hashmap));
        ProtoField field2 = new ProtoField(2, encoding);
        hashmap = new HashMap();
        hashmap.put(field2.annotationType(), field2);
        Collections.unmodifiableMap(new HashMap(hashmap));
        ProtoField field3 = new ProtoField(3, encoding);
        hashmap = new HashMap();
        // Tag 3 goes to AnnotationMaps.putAndCopy with a new, empty map instead of through put.
        androidx.fragment.app.AnnotationMaps.putAndCopy(field3, hashmap, field3, hashmap);
    }

    @Override
    public final void encode(Object value, Object target) {
        // A non-RecordF value fails here with ClassCastException. A null value gets past the cast.
        RecordF record = (RecordF) value;
        EncoderContext context = (EncoderContext) target;
        // Always fails with a NullPointerException.
        throw null;
    }
}
