package app.encoders;

import java.util.Collections;
import serialization.EncoderConfig;
import serialization.EncoderContext;

/**
 * Registers the encoders of the logged record and its details.
 */
public final class g5_2 {
    public static final g5_2 m = new g5_2();
    private static final serialization.FieldDescriptor DETAILS = field("details", 1);
    private static final serialization.FieldDescriptor JSON = field("json", 1);

    private static serialization.FieldDescriptor field(String name, int tag) {
        return new serialization.FieldDescriptor(name, h.b(Collections.singletonMap(ProtoField.class, new ProtoField(tag, Encoding.DEFAULT))));
    }

    public final void e(EncoderConfig config) {
        config.registerEncoder(r6_2.class, (value, context) -> ((EncoderContext) context).add(DETAILS, ((r6_2) value).m));
        config.registerEncoder(m8_2.class, (value, context) -> ((EncoderContext) context).add(JSON, ((m8_2) value).i));
    }
}
