// Stand-in for firebase-encoders' EncoderConfig: a builder that takes an encoder per class.
package serialization;

public interface EncoderConfig {
    void registerEncoder(Class type, ValueEncoder encoder);
}
