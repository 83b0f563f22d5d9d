// Stand-in for the bottom bar library: the item-reselected listener of SmoothBottomBar.
package me.ibrahimsn.lib;

public interface OnItemReselectedListener {
    void onItemReselect(int index);
}
