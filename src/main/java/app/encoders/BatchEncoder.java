/*
 * Provides one shared encoder for BatchRecord values. Its static initializer builds a ProtoField
 * tag annotation for each tag from 1 to 12, all with the DEFAULT encoding, and places each in its
 * own map keyed by its annotation type. encode casts its two arguments to BatchRecord and
 * serialization.EncoderContext.
 */
package app.encoders;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Encodes BatchRecords, which have twelve tagged fields numbered 1 to 12.
 */
public final class BatchEncoder implements serialization.ValueEncoder {
  /**
   * The single shared instance; the class has no instance fields, so one object can serve every
   * caller.
   */
  public static final BatchEncoder INSTANCE = new BatchEncoder();

  // Protobuf tag annotations of the encoded fields
  static {
    // Tags 1 to 11 repeat the same steps: build the annotation, key it by its annotation type,
    // then copy it into an unmodifiable map. Tag 12 goes through AnnotationMaps.putAndCopy.
    Encoding encoding = Encoding.DEFAULT;
    // Tag 1 shares the one DEFAULT encoding value that every tag below also uses.
    Annotation field1 = new ProtoField(1, encoding);
    // Each tag gets a fresh map, so no map ever holds more than one annotation.
    Map properties1 = new HashMap<>();
    properties1.put(field1.annotationType(), field1);
    Collections.unmodifiableMap(new HashMap<>(properties1));
    Annotation field2 = new ProtoField(2, encoding);
    Map properties2 = new HashMap<>();
    properties2.put(field2.annotationType(), field2);
    Collections.unmodifiableMap(new HashMap<>(properties2));
    Annotation field3 = new ProtoField(3, encoding);
    Map properties3 = new HashMap<>();
    properties3.put(field3.annotationType(), field3);
    Collections.unmodifiableMap(new HashMap<>(properties3));
    Annotation field4 = new ProtoField(4, encoding);
    Map properties4 = new HashMap<>();
    properties4.put(field4.annotationType(), field4);
    Collections.unmodifiableMap(new HashMap<>(properties4));
    Annotation field5 = new ProtoField(5, encoding);
    Map properties5 = new HashMap<>();
    properties5.put(field5.annotationType(), field5);
    Collections.unmodifiableMap(new HashMap<>(properties5));
    Annotation field6 = new ProtoField(6, encoding);
    Map properties6 = new HashMap<>();
    properties6.put(field6.annotationType(), field6);
    Collections.unmodifiableMap(new HashMap<>(properties6));
    Annotation field7 = new ProtoField(7, encoding);
    Map properties7 = new HashMap<>();
    properties7.put(field7.annotationType(), field7);
    Collections.unmodifiableMap(new HashMap<>(properties7));
    Annotation field8 = new ProtoField(8, encoding);
    Map properties8 = new HashMap<>();
    properties8.put(field8.annotationType(), field8);
    Collections.unmodifiableMap(new HashMap<>(properties8));
    Annotation field9 = new ProtoField(9, encoding);
    Map properties9 = new HashMap<>();
    properties9.put(field9.annotationType(), field9);
    Collections.unmodifiableMap(new HashMap<>(properties9));
    Annotation field10 = new ProtoField(10, encoding);
    Map properties10 = new HashMap<>();
    properties10.put(field10.annotationType(), field10);
    Collections.unmodifiableMap(new HashMap<>(properties10));
    Annotation field11 = new ProtoField(11, encoding);
    Map properties11 = new HashMap<>();
    properties11.put(field11.annotationType(), field11);
    Collections.unmodifiableMap(new HashMap<>(properties11));
    // Tag 12 is typed as ProtoField, not Annotation, and is passed to putAndCopy twice along with
    // the same map twice.
    ProtoField field12 = new ProtoField(12, encoding);
    HashMap properties12 = new HashMap<>();
    androidx.fragment.app.AnnotationMaps.putAndCopy(field12, properties12, field12, properties12);
  }

  /**
   * Implements the serialization.ValueEncoder contract; the casts below run before anything else,
   * so a wrong argument type fails at once.
   */
  @Override
  public final void encode(Object obj, Object context) {
    // obj must be a BatchRecord and context an EncoderContext, otherwise a ClassCastException is thrown.
    BatchRecord record = (BatchRecord) obj;
    // The context cast happens after the record cast, so a wrong record type is reported first.
    serialization.EncoderContext objectEncoderContext = (serialization.EncoderContext) context;
    throw null;
  }
}
