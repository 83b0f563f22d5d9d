package app.encoders;

import java.util.HashMap;
import serialization.EncoderConfig;
import serialization.ValueEncoder;

/**
 * The encoders an i_2 protobuf context uses.
 */
public final class k_2 implements EncoderConfig {
    public final HashMap a = new HashMap();
    public final HashMap b = new HashMap();
    public final j_2 c = new j_2();

    @Override
    public void registerEncoder(Class type, ValueEncoder encoder) {
        a.put(type, encoder);
    }
}
