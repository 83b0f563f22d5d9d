package app.encoders;

/**
 * Frame details that FrameInfoEncoder writes: duration, image source, format, byte size, width,
 * height and rotation.
 */
public final class l6_2 {
    public Long a;
    public Integer b;
    public Integer c;
    public Integer d;
    public Integer e;
    public Integer f;
    public Integer g;
}
