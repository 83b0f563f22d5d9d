// Stand-in for an internal of material's time picker: a view that InstaBubbleInfoRunnable tells to update its layout params.
package com.google.android.material.timepicker;

public interface LayoutParamsUpdater {
    void updateLayoutParams();
}
