// Stand-in for a UI library's toggle interface: a view whose on/off state can be set.
package widget;

public interface Toggleable {
    void setState(boolean state);
}
