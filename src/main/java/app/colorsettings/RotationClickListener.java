/*
 * Click handler that takes the clicked view's rotation, cut to an int, saves it as the rotation
 * setting, and retints the owner's icons to match.
 */
package app.colorsettings;

import android.view.View;

public final class RotationClickListener implements View.OnClickListener {
    public final ColorSettingsFragment owner;
    public RotationClickListener(ColorSettingsFragment owner) { this.owner = owner; }
    @Override
    public void onClick(View v) {
        owner.activity.settings.rotation = ((int) v.getRotation());
        owner.activity.settings.save();
        owner.updateIconTints(owner.activity.settings.rotation);
    }
}
