package com.google.android.material.slider;

import android.content.Context;
import android.util.AttributeSet;

// Stand-in for Material Slider: a single-value BaseSlider.
public class Slider extends BaseSlider {
    // Slider.OnChangeListener (one interface with BaseOnChangeListener).
    public interface OnChangeListener {
        /**
         * This takes no fromUser argument, unlike Material's onValueChange.
         */
        void onValueChange(BaseSlider slider, float value);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
