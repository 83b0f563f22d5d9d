package app.identifier;

public final class ParcelCodec {
    public static int marker;
}
