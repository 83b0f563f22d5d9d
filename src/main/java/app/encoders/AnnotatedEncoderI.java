/*
 * Defines the encoder for RecordK and covers the widest tag range here, 1 through 10. Class
 * loading assigns INSTANCE, then builds each ProtoField with the shared Encoding.DEFAULT. Tags 1
 * to 9 each get a fresh HashMap holding one entry keyed by annotationType(), wrapped as an
 * unmodifiable copy. Tag 10 goes to AnnotationMaps.putAndCopy. encode only casts and then throws.
 */
package app.encoders;

import java.util.Collections;
import java.util.HashMap;
import serialization.EncoderContext;
import serialization.ValueEncoder;

public final class AnnotatedEncoderI implements ValueEncoder {
    /**
     * Assigned first in the static block, so it exists before the ten descriptors are built.
     */
    public static final AnnotatedEncoderI INSTANCE;
    // Builds a descriptor map for each field tag, all with the default encoding.
    static {
        INSTANCE = new AnnotatedEncoderI();
        Encoding encoding = Encoding.DEFAULT;
        ProtoField field1 = new ProtoField(1, encoding);
        // The variable is reassigned to a new HashMap for every tag, so no map ever holds more
        // than one field. For tag 3 the steps are ProtoField(3, DEFAULT), a put under its
        // annotationType(), then an unmodifiable wrapper over a copy.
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
        hashmap.put(field8.annotationType(), field8);
        Collections.unmodifiableMap(new HashMap(hashmap));
        ProtoField field9 = new ProtoField(9, encoding);
        hashmap = new HashMap();
        hashmap.put(field9.annotationType(), field9);
        Collections.unmodifiableMap(new HashMap(hashmap));
        ProtoField field10 = new ProtoField(10, encoding);
        hashmap = new HashMap();
        // Tag 10 is not put. It goes to AnnotationMaps.putAndCopy with a new map that is still empty.
        androidx.fragment.app.AnnotationMaps.putAndCopy(field10, hashmap, field10, hashmap);
    }

    @Override
    public final void encode(Object value, Object target) {
        // The cast to RecordK comes first, so passing the wrong record type fails with
        // ClassCastException instead of the later NullPointerException; null passes.
        RecordK record = (RecordK) value;
        EncoderContext context = (EncoderContext) target;
        // Always fails with a NullPointerException.
        throw null;
    }
}
