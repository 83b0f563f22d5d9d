// Stand-in for firebase-encoders' ObjectEncoderContext: where an encoder writes each field.
package serialization;

import java.io.IOException;

public interface EncoderContext {
    void add(FieldDescriptor field, Object value) throws IOException;
}
