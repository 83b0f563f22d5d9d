// Stand-in for ML Kit's component registry: one instance of each component class asked for.
package ocr;

import java.util.HashMap;

public final class ComponentRegistry {
    private static final ComponentRegistry instance = new ComponentRegistry();
    private final HashMap<Class<?>, Object> components = new HashMap<>();

    public static ComponentRegistry getInstance() {
        return instance;
    }

    public synchronized <T> T get(Class<T> type) {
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
