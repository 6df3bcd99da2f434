package com.google.android.material.slider;

// Stand-in for Material BaseOnChangeListener: the same interface as Slider.OnChangeListener.
public interface BaseOnChangeListener extends Slider.OnChangeListener {
}
