// Stand-in for firebase-encoders' Encoder: encodes a value into an encoder context.
package serialization;

import java.io.IOException;

public interface Encoder {
    void encode(Object value, Object target) throws IOException;
}
