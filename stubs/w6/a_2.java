// Stand-in for firebase-encoders' Encoder: encodes a value into an encoder context.
package w6;

import java.io.IOException;

public interface a_2 {
    void encode(Object value, Object target) throws IOException;
}
