package com.skydoves.colorpickerview.sliders;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

// Stand-in for skydoves colorpickerview (BrightnessSlideBar): sets the colour's HSV value, keeping its alpha.
public class BrightnessSlideBar extends AbstractSlider {
    public BrightnessSlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    int mix(int color, float p) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = p;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }
}
