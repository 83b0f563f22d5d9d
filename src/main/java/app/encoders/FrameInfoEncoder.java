/*
 * Encodes FrameInfo records. The static initializer builds seven static FieldDescriptors, each
 * pairing a field name with a map that holds that field's ProtoField tag annotation. encode then
 * hands each record field to the EncoderContext together with its descriptor. The descriptors are
 * shared by every call through INSTANCE, and the static block finishes during class
 * initialization, before any caller outside the class can reach INSTANCE.
 */
package app.encoders;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;

/**
 * Writes a FrameInfo record as seven fields tagged 1 to 7, in the same order as the descriptors below.
 */
public final class FrameInfoEncoder implements serialization.ValueEncoder {
  /**
   * A single shared instance; encode keeps no state between calls, so it can be reused for every
   * record.
   */
  public static final FrameInfoEncoder INSTANCE = new FrameInfoEncoder();
  /**
   * Tags follow declaration order: durationMs 1, imageSource 2, imageFormat 3, imageByteSize 4,
   * imageWidth 5, imageHeight 6, rotationDegrees 7.
   */
  public static final serialization.FieldDescriptor durationMsDescriptor;

  public static final serialization.FieldDescriptor imageSourceDescriptor;

  public static final serialization.FieldDescriptor imageFormatDescriptor;

  public static final serialization.FieldDescriptor imageByteSizeDescriptor;

  public static final serialization.FieldDescriptor imageWidthDescriptor;

  public static final serialization.FieldDescriptor imageHeightDescriptor;

  public static final serialization.FieldDescriptor rotationDegreesDescriptor;

  // Each descriptor carries the protobuf tag annotation of its field
  static {
    // One DEFAULT encoding value is shared by all seven tags.
    Encoding encoding = Encoding.DEFAULT;
    Annotation field1 = new ProtoField(1, encoding);
    // Each map holds exactly one entry, keyed by the annotation's type, so a lookup by the
    // ProtoField annotation type finds the tag. FieldProperties.unmodifiableCopy is applied before
    // the map reaches the descriptor.
    HashMap properties1 = new HashMap<>();
    properties1.put(field1.annotationType(), field1);
    // The name string and the tag number are what the descriptor carries; changing either changes
    // how this field is identified in the output.
    durationMsDescriptor = new serialization.FieldDescriptor("durationMs", FieldProperties.unmodifiableCopy(properties1));
    Annotation field2 = new ProtoField(2, encoding);
    HashMap properties2 = new HashMap<>();
    properties2.put(field2.annotationType(), field2);
    imageSourceDescriptor = new serialization.FieldDescriptor("imageSource", FieldProperties.unmodifiableCopy(properties2));
    Annotation field3 = new ProtoField(3, encoding);
    HashMap properties3 = new HashMap<>();
    properties3.put(field3.annotationType(), field3);
    imageFormatDescriptor = new serialization.FieldDescriptor("imageFormat", FieldProperties.unmodifiableCopy(properties3));
    Annotation field4 = new ProtoField(4, encoding);
    HashMap properties4 = new HashMap<>();
    properties4.put(field4.annotationType(), field4);
    imageByteSizeDescriptor = new serialization.FieldDescriptor("imageByteSize", FieldProperties.unmodifiableCopy(properties4));
    Annotation field5 = new ProtoField(5, encoding);
    HashMap properties5 = new HashMap<>();
    properties5.put(field5.annotationType(), field5);
    imageWidthDescriptor = new serialization.FieldDescriptor("imageWidth", FieldProperties.unmodifiableCopy(properties5));
    Annotation field6 = new ProtoField(6, encoding);
    HashMap properties6 = new HashMap<>();
    properties6.put(field6.annotationType(), field6);
    imageHeightDescriptor = new serialization.FieldDescriptor("imageHeight", FieldProperties.unmodifiableCopy(properties6));
    Annotation field7 = new ProtoField(7, encoding);
    HashMap properties7 = new HashMap<>();
    properties7.put(field7.annotationType(), field7);
    rotationDegreesDescriptor = new serialization.FieldDescriptor("rotationDegrees", FieldProperties.unmodifiableCopy(properties7));
  }

  /**
   * Declares IOException because each add call on the context may throw it.
   */
  @Override
  public final void encode(Object obj, Object context) throws IOException {
    // obj must be a FrameInfo and context an EncoderContext, otherwise a ClassCastException is thrown before
    // anything is written.
    FrameInfo record = (FrameInfo) obj;
    serialization.EncoderContext objectEncoderContext = (serialization.EncoderContext) context;
    // Fields are added in tag order from 1 to 7. If an add throws IOException, the exception
    // leaves encode, and the fields already added stay added.
    objectEncoderContext.add(durationMsDescriptor, record.durationMs);
    objectEncoderContext.add(imageSourceDescriptor, record.imageSource);
    objectEncoderContext.add(imageFormatDescriptor, record.imageFormat);
    objectEncoderContext.add(imageByteSizeDescriptor, record.imageByteSize);
    objectEncoderContext.add(imageWidthDescriptor, record.imageWidth);
    objectEncoderContext.add(imageHeightDescriptor, record.imageHeight);
    objectEncoderContext.add(rotationDegreesDescriptor, record.rotationDegrees);
  }
}
