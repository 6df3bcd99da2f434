package com.google.android.material.bottomsheet;

import android.view.View;

// Stand-in for Material's BottomSheetBehavior (settling): moves the sheet to the offset of a state.
public class BottomSheetBehavior {
    public int peekHeight;

    // State 3 expanded, 5 hidden, any other collapsed to the peek height.
    public void D(View child, int state, boolean releasing) {
        View parent = (View) child.getParent();
        int h = parent == null ? child.getHeight() : parent.getHeight();
        int top = state == 3 ? Math.max(0, h - child.getHeight()) : state == 5 ? h : h - peekHeight;
        // The sheet jumps to its place at once; Material's behaviour animates there through a drag
        // helper.
        child.offsetTopAndBottom(top - child.getTop());
    }
}
