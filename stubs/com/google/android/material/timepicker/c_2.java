// Stand-in for an internal of material's time picker: the action that InstaBubbleInfoRunnable runs on it.
package com.google.android.material.timepicker;

public interface c_2 {
    void k();
}
