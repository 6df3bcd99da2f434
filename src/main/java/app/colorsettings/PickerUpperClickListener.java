package app.colorsettings;

import android.view.View;
import android.widget.Button;

/**
 * Ignores which view was clicked and passes the currently selected background button to
 * showColorPicker.
 */
public final class PickerUpperClickListener implements View.OnClickListener {
    public final ColorSettingsFragment fragment;

    public PickerUpperClickListener(ColorSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ColorSettingsFragment fragment = this.fragment;
        Button selectedBackgroundButton = fragment.selectedBackgroundButton;
        fragment.showColorPicker(selectedBackgroundButton);
    }
}
