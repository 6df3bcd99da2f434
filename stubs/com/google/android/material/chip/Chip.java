package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

// Stand-in for Material Chip (a checkable chip): a compound button.
public class Chip extends CompoundButton {
    /**
     * This class has no chip background, chip icon or close icon, unlike Material's Chip.
     */
    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
