// Stand-in for firebase-encoders-json's JSON encoder context: writes objects with android.util.JsonWriter.
package y6;

import android.util.JsonWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Map;
import serialization.EncoderContext;
import serialization.ValueEncoder;

public final class f_2 implements EncoderContext {
    public final JsonWriter b;
    private final Map encoders;
    private final ValueEncoder fallback;
    private final boolean ignoreNullValues;

    public f_2(Writer writer, Map objectEncoders, Map valueEncoders, ValueEncoder fallback, boolean ignoreNullValues) {
        b = new JsonWriter(writer);
        encoders = objectEncoders;
        this.fallback = fallback;
        this.ignoreNullValues = ignoreNullValues;
    }

    /** Opens the top-level object and writes value's fields into it; g() closes it. */
    public void e(Object value) throws IOException {
        b.beginObject();
        encoderFor(value).encode(value, this);
    }

    public void g() throws IOException {
        b.endObject();
    }

    @Override
    public void a(w6.c_2 field, Object value) throws IOException {
        if (value == null) {
            if (!ignoreNullValues) {
                b.name(field.a).nullValue();
            }
            return;
        }
        b.name(field.a);
        if (value instanceof Number) {
            b.value((Number) value);
        } else if (value instanceof Boolean) {
            b.value((Boolean) value);
        } else if (value instanceof CharSequence) {
            b.value(value.toString());
        } else {
            e(value);
            g();
        }
    }

    private ValueEncoder encoderFor(Object value) {
        ValueEncoder encoder = (ValueEncoder) encoders.get(value.getClass());
        return encoder != null ? encoder : fallback;
    }
}
