// Stand-in for firebase-encoders-json's JSON encoder context: writes objects with android.util.JsonWriter.
package serialization.json;

import android.util.JsonWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Map;
import serialization.EncoderContext;
import serialization.ValueEncoder;

public final class JsonEncoderContext implements EncoderContext {
    public final JsonWriter writer;
    private final Map encoders;
    private final ValueEncoder fallback;
    private final boolean ignoreNullValues;

    public JsonEncoderContext(Writer writer, Map objectEncoders, Map valueEncoders, ValueEncoder fallback, boolean ignoreNullValues) {
        this.writer = new JsonWriter(writer);
        encoders = objectEncoders;
        this.fallback = fallback;
        this.ignoreNullValues = ignoreNullValues;
    }

    /** Opens the top-level object and writes value's fields into it; closeObject() closes it. */
    public void openObject(Object value) throws IOException {
        writer.beginObject();
        encoderFor(value).encode(value, this);
    }

    public void closeObject() throws IOException {
        writer.endObject();
    }

    @Override
    public void add(serialization.FieldDescriptor field, Object value) throws IOException {
        if (value == null) {
            if (!ignoreNullValues) {
                writer.name(field.name).nullValue();
            }
            return;
        }
        writer.name(field.name);
        if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value instanceof CharSequence) {
            writer.value(value.toString());
        } else {
            openObject(value);
            closeObject();
        }
    }

    private ValueEncoder encoderFor(Object value) {
        ValueEncoder encoder = (ValueEncoder) encoders.get(value.getClass());
        return encoder != null ? encoder : fallback;
    }
}
