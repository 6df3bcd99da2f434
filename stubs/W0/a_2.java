package W0;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Space;

import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

// Stand-in for skydoves colorpickerview (binding of the picker dialog's layout): root a, bar frames b and c,
// bottom space d, brightness bar e.
public final class a_2 {
    public final ScrollView a;
    public final FrameLayout b, c;
    public final Space d;
    public final BrightnessSlideBar e;

    public a_2(ScrollView root, AlphaSlideBar alphaBar, FrameLayout alphaFrame, BrightnessSlideBar brightnessBar,
               FrameLayout brightnessFrame, ColorPickerView picker, FrameLayout pickerFrame, Space bottom) {
        // Drops alphaBar, picker and pickerFrame; a generated view binding keeps every bound view.
        a = root;
        b = alphaFrame;
        c = brightnessFrame;
        d = bottom;
        e = brightnessBar;
    }
}
