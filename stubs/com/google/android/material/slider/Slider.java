package com.google.android.material.slider;

import android.content.Context;
import android.util.AttributeSet;

import materialslider.SliderWidget;

// Stand-in for Material Slider: a single-value materialslider.SliderWidget.
public class Slider extends SliderWidget {
    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
