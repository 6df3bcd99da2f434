/*
 * Click handler that flips the saved resetLabel flag and saves it. It then sets the chip text to
 * the matching yes or no string and leaves the chip checked in both states.
 */
package app.colorsettings;

import android.view.View;

import com.welterex.nanotelprompterremote.R;

public final class ToggleClickListener implements View.OnClickListener {
    public final ColorSettingsFragment owner;
    public ToggleClickListener(ColorSettingsFragment owner) { this.owner = owner; }
    @Override
    public void onClick(View v) {
        owner.activity.settings.resetLabel=!owner.activity.settings.resetLabel;
        owner.activity.settings.save();
        owner.resetChip.setText(owner.activity.settings.resetLabel ?
                R.string.txt_mirrored_yes :
                R.string.txt_mirrored_no);
        owner.resetChip.setChecked(true);
    }
}
