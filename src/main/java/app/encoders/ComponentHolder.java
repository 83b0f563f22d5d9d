/*
 * Holds a ComponentContainer and a new SchemaBuilder, and calls Bootstrap.init() on every
 * construction.
 */
package app.encoders;

import components.ComponentContainer;

public final class ComponentHolder implements ComponentOwner {
    public SchemaBuilder builder;
    public final ComponentContainer component;
    public ComponentHolder(ComponentContainer componentcontainer) {
        builder = new SchemaBuilder();
        component = componentcontainer;
        Bootstrap.init();
    }

}
