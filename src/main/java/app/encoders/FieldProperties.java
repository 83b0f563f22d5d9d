/*
 * Copying first means later edits to the passed map never show in the returned view.
 */
package app.encoders;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldProperties {
    /** An unmodifiable copy of a field's annotations. */
    public static Map unmodifiableCopy(Map properties) {
        return Collections.unmodifiableMap(new HashMap(properties));
    }
}
