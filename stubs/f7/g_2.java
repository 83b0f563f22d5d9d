// Stand-in for ML Kit's component registry: one instance of each component class asked for.
package f7;

import java.util.HashMap;

public final class g_2 {
    private static final g_2 instance = new g_2();
    private final HashMap<Class<?>, Object> components = new HashMap<>();

    public static g_2 c() {
        return instance;
    }

    public synchronized <T> T a(Class<T> type) {
        if (!components.containsKey(type)) {
            try {
                components.put(type, type.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return type.cast(components.get(type));
    }
}
