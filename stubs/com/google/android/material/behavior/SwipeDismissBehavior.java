/*
 * Unlike Material's class, this is no CoordinatorLayout behaviour and has no swipe handling; it
 * holds only the drag helper.
 */
package com.google.android.material.behavior;

import drag.DragHelper;

// Stand-in for Material's SwipeDismissBehavior: its drag helper (a), settled by ConnectionRunnable 8.
public class SwipeDismissBehavior {
    public DragHelper a;
}
