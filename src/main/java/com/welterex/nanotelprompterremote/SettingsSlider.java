/*
 * Combines a Material Slider with minus and plus image buttons, all inflated from the
 * settings_slider layout into this LinearLayout. A type read from XML attributes picks one of
 * eight preset ranges through setType(), which sends min, max and step to the slider through their
 * setters. The plus and minus buttons get SliderClickListener instances with codes 0 and 1.
 * setListener swaps the single change listener registered through this class.
 */
package com.welterex.nanotelprompterremote;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.slider.Slider;

import app.colorsettings.ThemeAttrIds;
import app.colorsettings.SliderClickListener;
import app.colorsettings.SliderType;
import kotlin.jvm.internal.Intrinsics;

final public class SettingsSlider extends LinearLayout {

    final public static int DEFAULT_STYLE = 0;
    public Slider slider;
    public ImageView minusButton;
    public ImageView plusButton;
    /**
     * These defaults reach the slider only once setMin, setMax, setStep or setType runs; when the
     * constructor gets no attributes, type is still set to Speed, but the slider keeps the values
     * from its layout.
     */
    public float max = 100f;
    public float min;
    public float step = 1f;
    public SliderType type;
    public Slider.OnChangeListener listener;

    public SettingsSlider(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.type = SliderType.Speed;
        Intrinsics.checkNotNullParameter(context, "context");
        inflate(context, R.layout.settings_slider, this);
        View findViewById = findViewById(R.id.slider_minus_button);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.slider_minus_button)");
        this.minusButton = (ImageView) findViewById;
        findViewById = findViewById(R.id.slider_plus_button);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.slider_plus_button)");
        this.plusButton = (ImageView) findViewById;
        findViewById = findViewById(R.id.slider);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.slider)");
        this.slider = (Slider) findViewById;
        this.slider.setId(getId());
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, ThemeAttrIds.extraAttrIds, 0, 0);
            Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr\u2026ble.SettingsSlider, 0, 0)");
            try {
                // The first attribute in ThemeAttrIds.extraAttrIds is used as an index into
                // SliderType.values(), with 0 when it is absent; an index past the last constant
                // throws ArrayIndexOutOfBoundsException, and recycle() in the finally block runs
                // even then.
                setType(SliderType.values()[typedArray.getInt(0, 0)]);

            } finally {
                typedArray.recycle();
            }
        }
        this.plusButton.setOnClickListener(new SliderClickListener(this, 0));
        this.minusButton.setOnClickListener(new SliderClickListener(this, 1));
    }

    public final float getMin() {
        return min;
    }

    /**
     * Each range setter writes the field and passes the same value to the slider, so the field
     * always mirrors what the slider was last given.
     */
    public final void setMin(float value) {
        this.min = value;
        this.slider.setValueFrom(min);
    }

    public final float getMax() {
        return max;
    }

    public final void setMax(float value) {
        this.max = value;
        this.slider.setValueTo(max);
    }

    public final float getStep() {
        return step;
    }

    public final void setStep(float value) {
        this.step = value;
        this.slider.setStepSize(step);
    }

    public final SliderType getType() {
        return type;
    }


    public final Slider getSlider() {
        return slider;
    }

    /**
     * Only the reference changes: the new slider is not added to this layout, and later setters
     * and setListener act on it instead of the inflated one.
     */
    public final void setSlider(Slider slider) {
        Intrinsics.checkNotNullParameter(slider, "<set-?>");
        this.slider = slider;
    }

    public final ImageView getMinusButton() {
        return minusButton;
    }

    public final void setMinusButton(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.minusButton = imageView;
    }

    public final ImageView getPlusButton() {
        return plusButton;
    }

    public final void setPlusButton(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.plusButton = imageView;
    }

    /**
     * The preset is chosen by ordinal, so reordering SliderType changes which range each type
     * gets. Every range divides evenly by its step: ordinal 3 runs from -30 to 100 in steps of 10,
     * giving 14 positions with ticks shown, and ordinal 4 runs from 0 to 80 in steps of 2. The
     * slider's current value is not changed here, and an ordinal above 7 only records the type.
     */
    public final void setType(SliderType type1) {
        Intrinsics.checkNotNullParameter(type1, "value");
        this.type = type1;
        switch (type1.ordinal()) {
            case 0:
                setMin(0f);
                setMax(100f);
                setStep(1f);
                slider.setTickVisible(false);
                break;

            case 1:
                setMin(7f);
                setMax(300f);
                setStep(1f);
                slider.setTickVisible(false);
                break;

            case 2:
                setMin(0f);
                setMax(30f);
                setStep(1f);
                slider.setTickVisible(false);
                break;

            case 3:
                setMin(-30f);
                setMax(100f);
                setStep(10f);
                slider.setTickVisible(true);
                break;

            case 4:
                setMin(0f);
                setMax(80f);
                setStep(2f);
                slider.setTickVisible(false);
                break;

            case 5:
                setMin(5f);
                setMax(100f);
                setStep(1f);
                slider.setTickVisible(false);
                break;

            case 6:
                setMin(0f);
                setMax(100f);
                setStep(1f);
                slider.setTickVisible(false);
                break;

            case 7:
                setMin(0f);
                setMax(100f);
                setStep(1f);
                slider.setTickVisible(false);
                break;
        }
    }

    public final Slider.OnChangeListener getListener() {
        return listener;
    }

    /**
     * The previous listener is removed before the new one is added, so repeated calls never leave
     * two listeners from this method on the slider; passing null just removes the old one.
     */
    public final void setListener(Slider.OnChangeListener listener1) {
        Slider.OnChangeListener l = this.listener;
        if (l != null) {
            this.slider.changeListeners.remove(l);
        }
        this.listener = listener1;
        if (listener1 != null) {
            this.slider.changeListeners.add(listener1);
        }
    }
}
