package M0;

import materialslider.SliderWidget;

// Stand-in for Material Slider.OnChangeListener (one interface with materialslider.ValueChangeListener).
public interface h_2 {
    void onValueChange(SliderWidget slider, float value);
}
