package app.encoders;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Encodes NetworkRecords; the static block prepares tag annotations for fields 1 to 3.
 */
public final class NetworkEncoder implements serialization.ValueEncoder {
  public static final NetworkEncoder INSTANCE = new NetworkEncoder();

  // Protobuf tag annotations of the encoded fields
  static {
    // Tags 1 and 2 are built inline and tag 3 through AnnotationMaps.putAndCopy, all with the DEFAULT encoding.
    Encoding encoding = Encoding.DEFAULT;
    Annotation field1 = new ProtoField(1, encoding);
    Map properties1 = new HashMap<>();
    properties1.put(field1.annotationType(), field1);
    Collections.unmodifiableMap(new HashMap<>(properties1));
    Annotation field2 = new ProtoField(2, encoding);
    Map properties2 = new HashMap<>();
    properties2.put(field2.annotationType(), field2);
    Collections.unmodifiableMap(new HashMap<>(properties2));
    ProtoField field3 = new ProtoField(3, encoding);
    HashMap properties3 = new HashMap<>();
    androidx.fragment.app.AnnotationMaps.putAndCopy(field3, properties3, field3, properties3);
  }

  @Override
  public final void encode(Object obj, Object context) {
    // Passing anything other than a NetworkRecord throws ClassCastException.
    NetworkRecord record = (NetworkRecord) obj;
    serialization.EncoderContext objectEncoderContext = (serialization.EncoderContext) context;
    throw null;
  }
}
