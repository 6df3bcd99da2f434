/*
 * Click handler that ignores the clicked view and sends the "RotateF" command through the hosting
 * HomeActivity. The fragment's activity must be a HomeActivity.
 */
package app.colorsettings;

import android.view.View;

import com.welterex.nanotelprompterremote.HomeActivity;

public final class RotateClickListener implements View.OnClickListener {
    public final ColorSettingsFragment fragment;

    public RotateClickListener(ColorSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }


    @Override
    public void onClick(View view) {
        ColorSettingsFragment fragment = this.fragment;
        HomeActivity home = (HomeActivity)fragment.getActivity();
        home.sendCommand("RotateF");
    }
}
