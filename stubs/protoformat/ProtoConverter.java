// Stand-in for a datatransport transformer: the payload is already the protobuf bytes.
package protoformat;

import java.util.function.Function;

public final class ProtoConverter {
    public static final Function<Object, byte[]> CONVERTER = payload -> (byte[]) payload;
}
