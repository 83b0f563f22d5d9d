/*
 * A hand-built annotation instance, so it can sit in a FieldDescriptor's property map keyed by
 * ProtoField.class, which annotationType returns.
 */
package app.encoders;

import java.lang.annotation.Annotation;

/**
 * The protobuf tag of a field and how its integers are written.
 */
public final class ProtoField implements Annotation {
    public final int tag;
    public final Encoding encoding;

    public ProtoField(int tag, Encoding encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return ProtoField.class;
    }
}
