// Stand-in for firebase-encoders' ObjectEncoder: writes an object's fields into an EncoderContext.
package serialization;

public interface ValueEncoder extends Encoder {
}
