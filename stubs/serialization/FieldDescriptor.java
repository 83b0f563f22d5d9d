// Stand-in for firebase-encoders' FieldDescriptor: a field's name and its annotations by type.
package serialization;

import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }
}
