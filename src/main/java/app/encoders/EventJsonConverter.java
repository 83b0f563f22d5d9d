/*
 * The function only casts, so a payload that is not a byte array throws ClassCastException.
 */
package app.encoders;

import java.util.function.Function;

/**
 * The JSON transport's converter: LogTransport's payload is already the JSON bytes.
 */
public final class EventJsonConverter {
    public static final Function<Object, byte[]> CONVERTER = payload -> (byte[]) payload;
}
