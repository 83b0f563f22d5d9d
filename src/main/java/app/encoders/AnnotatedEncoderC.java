package app.encoders;

import java.util.Collections;
import java.util.HashMap;
import serialization.EncoderContext;
import serialization.ValueEncoder;

/**
 * Singleton encoder for RecordB, with tags 1 to 3, all on Encoding.DEFAULT.
 */
public final class AnnotatedEncoderC implements ValueEncoder {
    public static final AnnotatedEncoderC INSTANCE;
    // Builds a descriptor map for each field tag, all with the default encoding.
    static {
        INSTANCE = new AnnotatedEncoderC();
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
        // The last tag, 3, goes to AnnotationMaps.putAndCopy with a new, empty map.
        androidx.fragment.app.AnnotationMaps.putAndCopy(field3, hashmap, field3, hashmap);
    }

    @Override
    public final void encode(Object value, Object target) {
        // A wrong value type throws ClassCastException before the throw below. Null passes both
        // casts.
        RecordB record = (RecordB) value;
        EncoderContext context = (EncoderContext) target;
        // Always fails with a NullPointerException.
        throw null;
    }
}
