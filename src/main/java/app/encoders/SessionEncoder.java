package app.encoders;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Encodes m5_2 records through the single shared INSTANCE, which holds no per-call state.
 */
public final class SessionEncoder implements w6.d_2 {
  public static final SessionEncoder INSTANCE = new SessionEncoder();

  // Protobuf tag annotations of the encoded fields
  static {
    // Tags 1 and 2 are built inline, while tag 3 is registered through c1_2.b; all three use the
    // DEFAULT encoding.
    e_2 encoding = e_2.DEFAULT;
    Annotation field1 = new b_2(1, encoding);
    Map properties1 = new HashMap<>();
    properties1.put(field1.annotationType(), field1);
    Collections.unmodifiableMap(new HashMap<>(properties1));
    Annotation field2 = new b_2(2, encoding);
    Map properties2 = new HashMap<>();
    properties2.put(field2.annotationType(), field2);
    Collections.unmodifiableMap(new HashMap<>(properties2));
    b_2 field3 = new b_2(3, encoding);
    HashMap properties3 = new HashMap<>();
    androidx.fragment.app.c1_2.b(field3, properties3, field3, properties3);
  }

  @Override
  public final void a(Object obj, Object context) {
    // Passing anything other than an m5_2 throws ClassCastException here.
    m5_2 record = (m5_2) obj;
    w6.e_2 objectEncoderContext = (w6.e_2) context;
    throw null;
  }
}
