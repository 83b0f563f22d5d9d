/*
 * Defines the encoder for RecordN, covering tags 1 through 6. The static block assigns INSTANCE,
 * then pairs each tag with Encoding.DEFAULT in a ProtoField. Tags 1 to 5 are each stored alone in
 * a new HashMap and wrapped as an unmodifiable copy, and tag 6 goes to AnnotationMaps.putAndCopy.
 * encode casts both arguments and then throws.
 */
package app.encoders;

import java.util.Collections;
import java.util.HashMap;
import serialization.EncoderContext;
import serialization.ValueEncoder;

public final class AnnotatedEncoderP implements ValueEncoder {
    /**
     * Set before any descriptor is built. A failure later in the static block leaves the class
     * uninitialized.
     */
    public static final AnnotatedEncoderP INSTANCE;
    // Builds a descriptor map for each field tag, all with the default encoding.
    static {
        INSTANCE = new AnnotatedEncoderP();
        Encoding encoding = Encoding.DEFAULT;
        ProtoField field1 = new ProtoField(1, encoding);
        // Each map gets one entry keyed by annotationType(); tag 2, for example, maps its own
        // annotationType() to ProtoField(2, DEFAULT).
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
        // Tag 6 goes to AnnotationMaps.putAndCopy with a new, empty map rather than through put.
        androidx.fragment.app.AnnotationMaps.putAndCopy(field6, hashmap, field6, hashmap);
    }

    @Override
    public final void encode(Object value, Object target) {
        // Wrong argument types fail here with ClassCastException ahead of the throw.
        RecordN record = (RecordN) value;
        EncoderContext context = (EncoderContext) target;
        // Always fails with a NullPointerException.
        throw null;
    }
}
