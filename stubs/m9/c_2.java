// Stand-in for the bottom bar library: the item-selected listener of SmoothBottomBar.
package m9;

public interface c_2 {
    void a(int index);
}
