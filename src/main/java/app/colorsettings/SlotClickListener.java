/*
 * Click handler for background color slots that passes the clicked Button to the fragment's
 * selectBackgroundColor. The clicked view must be a Button, or the cast fails.
 */
package app.colorsettings;

import android.view.View;
import android.widget.Button;

public final class SlotClickListener implements View.OnClickListener {
    public final ColorSettingsFragment fragment;

    public SlotClickListener(ColorSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ColorSettingsFragment fragment = this.fragment;
        Button view2 = (Button)view;
        fragment.selectBackgroundColor(view2);
    }
}
