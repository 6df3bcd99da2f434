package com.skydoves.colorpickerview.sliders;

import android.content.Context;
import android.util.AttributeSet;

// Stand-in for skydoves colorpickerview (AlphaSlideBar): sets the colour's alpha.
public class AlphaSlideBar extends AbstractSlider {
    /**
     * There is no checkerboard behind the gradient, unlike the library's alpha bar.
     */
    public AlphaSlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    int mix(int color, float p) {
        return (color & 0xFFFFFF) | (Math.round(p * 255) << 24);
    }
}
