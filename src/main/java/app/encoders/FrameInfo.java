/*
 * A plain holder whose fields are all boxed types, so each stays null until it is set.
 */
package app.encoders;

/**
 * Frame details that FrameInfoEncoder writes: duration, image source, format, byte size, width,
 * height and rotation.
 */
public final class FrameInfo {
    public Long durationMs;
    public Integer imageSource;
    public Integer imageFormat;
    public Integer imageByteSize;
    public Integer imageWidth;
    public Integer imageHeight;
    public Integer rotationDegrees;
}
