package com.google.android.material.slider;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.ArrayList;

// Stand-in for Material BaseSlider: a seek bar over [valueFrom, valueTo] in steps; every value change
// (by touch or setValue) is told to the listeners in changeListeners.
public class BaseSlider extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    public final ArrayList<Slider.OnChangeListener> changeListeners = new ArrayList<>();
    float from, to = 1f, step, value;

    public BaseSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(this);
    }

    public void setValueFrom(float v) {
        from = v;
        sync();
    }

    public void setValueTo(float v) {
        to = v;
        sync();
    }

    public void setStepSize(float v) {
        step = v;
        sync();
    }

    public void setTickVisible(boolean visible) {
        ShapeDrawable tick = new ShapeDrawable(new OvalShape());
        tick.setIntrinsicWidth(6);
        tick.setIntrinsicHeight(6);
        setTickMark(visible ? tick : null);
    }

    public float getValue() {
        return value;
    }

    public void setValue(float v) {
        // Any v is stored here, while Material's slider throws for a value outside the range or
        // off the step.
        if (v == value) return;
        value = v;
        sync();
        for (Slider.OnChangeListener l : new ArrayList<>(changeListeners)) l.onValueChange(this, v);
    }

    float unit() {
        // With step 0 this moves in hundredths of the range, while Material's slider is continuous
        // then.
        return step > 0 ? step : (to - from) / 100f;
    }

    void sync() {
        setMax(Math.max(0, Math.round((to - from) / unit())));
        setProgress(Math.round((value - from) / unit()));
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (fromUser) setValue(from + progress * unit());
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) { }

    @Override
    public void onStopTrackingTouch(SeekBar bar) { }
}
