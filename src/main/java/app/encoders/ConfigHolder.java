/*
 * Splits a container's first, second and third values into typed final fields; a value of the
 * wrong type makes the constructor throw ClassCastException.
 */
package app.encoders;

import components.ComponentContainer;

public final class ConfigHolder {
    public final RecordR primary;
    public final RecordS secondary;
    public final RecordT tertiary;

    public ConfigHolder(ComponentContainer componentContainer) {
        this.primary = (RecordR) componentContainer.first;
        this.secondary = (RecordS) componentContainer.second;
        this.tertiary = (RecordT) componentContainer.third;
    }
}
