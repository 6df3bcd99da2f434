package com.google.android.material.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

// Stand-in for Material RadialViewGroup: children set out on a circle.
public class RadialViewGroup extends FrameLayout {
    public RadialViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // updateLayoutParams: spreads the children evenly round the centre, the first at the top
    public final void m() {
        int n = getChildCount();
        // The radius is fixed at 0.4 of the smaller side, while Material's group uses the radius
        // set on it.
        float r = Math.min(getWidth(), getHeight()) * 0.4f;
        for (int i = 0; i < n; i++) {
            View v = getChildAt(i);
            double a = 2 * Math.PI * i / n - Math.PI / 2;
            v.setTranslationX((float) (r * Math.cos(a)));
            v.setTranslationY((float) (r * Math.sin(a)));
        }
    }
}
