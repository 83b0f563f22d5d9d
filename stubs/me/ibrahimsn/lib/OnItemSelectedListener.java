// Stand-in for the bottom bar library: the item-selected listener of SmoothBottomBar.
package me.ibrahimsn.lib;

public interface OnItemSelectedListener {
    void onItemSelect(int index);
}
