// Stand-in for firebase-components' ComponentContainer: the three components ConfigHolder takes.
package components;

/**
 * Firebase's ComponentContainer is an interface read through get(Class); this stub holds three
 * plain fields instead.
 */
public final class ComponentContainer {
    public Object first;
    public Object second;
    public Object third;
}
