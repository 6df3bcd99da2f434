package com.google.android.material.sidesheet;

import drag.DragHelper;

// Stand-in for Material's SideSheetBehavior: state (i, 2 = settling), drag helper (j), hide friction (n), child (o) and parent (p) widths.
public class SideSheetBehavior {
    public int i = 3;
    public DragHelper j;
    public float n = 0.1f;
    public int o;
    public int p;

    // setStateInternal: the sheet is now in the given state.
    public void t(int state) {
        // Only the state is stored; Material's setStateInternal also tells its callbacks.
        this.i = state;
    }
}
