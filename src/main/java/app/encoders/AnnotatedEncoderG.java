/*
 * Defines the encoder for RecordG, with the same shape as the other annotated encoders but
 * covering tags 1 through 5. Class loading assigns INSTANCE, then pairs each tag with
 * Encoding.DEFAULT in a ProtoField. Tags 1 to 4 are each put into a new single-entry HashMap and
 * copied into an unmodifiable map; tag 5 goes to AnnotationMaps.putAndCopy.
 */
package app.encoders;

import java.util.Collections;
import java.util.HashMap;
import serialization.EncoderContext;
import serialization.ValueEncoder;

public final class AnnotatedEncoderG implements ValueEncoder {
    /**
     * Set at the start of class initialization, before the tag loop runs.
     */
    public static final AnnotatedEncoderG INSTANCE;
    // Builds a descriptor map for each field tag, all with the default encoding.
    static {
        INSTANCE = new AnnotatedEncoderG();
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
        hashmap.put(field3.annotationType(), field3);
        Collections.unmodifiableMap(new HashMap(hashmap));
        ProtoField field4 = new ProtoField(4, encoding);
        hashmap = new HashMap();
        hashmap.put(field4.annotationType(), field4);
        Collections.unmodifiableMap(new HashMap(hashmap));
        ProtoField field5 = new ProtoField(5, encoding);
        hashmap = new HashMap();
        // Tag 5 goes to AnnotationMaps.putAndCopy with a new, empty map instead of through put.
        androidx.fragment.app.AnnotationMaps.putAndCopy(field5, hashmap, field5, hashmap);
    }

    @Override
    public final void encode(Object value, Object target) {
        // A non-RecordG value or a non-EncoderContext target fails here with ClassCastException,
        // before the throw is reached.
        RecordG record = (RecordG) value;
        EncoderContext context = (EncoderContext) target;
        // Always fails with a NullPointerException.
        throw null;
    }
}
