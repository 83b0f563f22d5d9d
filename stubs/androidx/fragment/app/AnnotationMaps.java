// Stand-in for an outlined helper of androidx.fragment: puts an annotation into a map under its type, copies a map unmodifiable.
package androidx.fragment.app;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AnnotationMaps {
    public static Map putAndCopy(Annotation annotation, Map map, Object value, Map copied) {
        map.put(annotation.annotationType(), value);
        return Collections.unmodifiableMap(new HashMap(copied));
    }
}
