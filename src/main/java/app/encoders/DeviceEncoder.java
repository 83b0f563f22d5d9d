package app.encoders;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Encodes DeviceRecords; the static block prepares tag annotations for fields 1 and 2.
 */
public final class DeviceEncoder implements serialization.ValueEncoder {
  public static final DeviceEncoder INSTANCE = new DeviceEncoder();

  // Protobuf tag annotations of the encoded fields
  static {
    Encoding encoding = Encoding.DEFAULT;
    Annotation field1 = new ProtoField(1, encoding);
    Map properties1 = new HashMap<>();
    properties1.put(field1.annotationType(), field1);
    Collections.unmodifiableMap(new HashMap<>(properties1));
    ProtoField field2 = new ProtoField(2, encoding);
    HashMap properties2 = new HashMap<>();
    androidx.fragment.app.AnnotationMaps.putAndCopy(field2, properties2, field2, properties2);
  }

  @Override
  public final void encode(Object obj, Object context) {
    // Any object that is not a DeviceRecord fails this cast.
    DeviceRecord record = (DeviceRecord) obj;
    serialization.EncoderContext objectEncoderContext = (serialization.EncoderContext) context;
    throw null;
  }
}
