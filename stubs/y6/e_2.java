// Stand-in for firebase-encoders-json's JsonDataEncoderBuilder: the encoders a JSON context uses.
package y6;

import java.util.HashMap;
import serialization.EncoderConfig;
import serialization.ValueEncoder;

public final class e_2 implements EncoderConfig {
    public final HashMap a = new HashMap();
    public final HashMap b = new HashMap();
    public final ValueEncoder c = (value, target) -> {
        throw new w6.b_2("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    };
    public boolean d;

    @Override
    public void registerEncoder(Class type, ValueEncoder encoder) {
        a.put(type, encoder);
    }
}
