// Stand-in for the bottom bar library: the item-reselected listener of SmoothBottomBar.
package m9;

public interface d_2 {
    void b(int index);
}
