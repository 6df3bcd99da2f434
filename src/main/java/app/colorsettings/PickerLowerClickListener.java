package app.colorsettings;

import android.view.View;
import android.widget.Button;

/**
 * Ignores which view was clicked and passes the currently selected text button to showColorPicker.
 */
public final class PickerLowerClickListener implements View.OnClickListener {
    public final ColorSettingsFragment fragment;

    public PickerLowerClickListener(ColorSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ColorSettingsFragment fragment = this.fragment;
        Button selectedTextButton = fragment.selectedTextButton;
        fragment.showColorPicker(selectedTextButton);
    }
}
