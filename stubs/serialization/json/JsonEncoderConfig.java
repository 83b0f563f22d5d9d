// Stand-in for firebase-encoders-json's JsonDataEncoderBuilder: the encoders a JSON context uses.
package serialization.json;

import java.util.HashMap;
import serialization.EncoderConfig;
import serialization.ValueEncoder;

public final class JsonEncoderConfig implements EncoderConfig {
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public final ValueEncoder fallbackEncoder = (value, target) -> {
        throw new serialization.EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    };
    public boolean ignoreNullValues;

    @Override
    public void registerEncoder(Class type, ValueEncoder encoder) {
        objectEncoders.put(type, encoder);
    }
}
