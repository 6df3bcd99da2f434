/*
 * Click handler for a SettingsSlider's step buttons that moves the value by one step and keeps it
 * within range.
 */
package app.colorsettings;

import android.view.View;

import com.google.android.material.slider.Slider;
import com.welterex.nanotelprompterremote.SettingsSlider;

/**
 * Plus (kind 0) or minus (kind 1) button of a SettingsSlider: steps the value by the slider's step, within min..max.
 */
public final class SliderClickListener implements View.OnClickListener {
    public final SettingsSlider owner;
    public final int kind;

    public SliderClickListener(SettingsSlider owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Slider slider = owner.getSlider();
        float value = slider.getValue() + (kind == 0 ? owner.getStep() : -owner.getStep());
        // With min 0, max 10, step 1 and value 9.5, plus gives 10.5, which is clamped to 10; any
        // kind other than 0 steps down.
        slider.setValue(Math.max(owner.getMin(), Math.min(owner.getMax(), value)));
    }
}
