// Stand-in for a datatransport transformer: the payload is already the JSON bytes.
package jsonformat;

import java.util.function.Function;

public final class JsonConverter {
    public static final Function<Object, byte[]> CONVERTER = payload -> (byte[]) payload;
}
