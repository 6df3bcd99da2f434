/*
 * A single checkbox listener whose kind field selects which setting a check change writes. Kinds 0
 * to 5 belong to the color settings screen: centered, uppercase, shadow, bold, italic and
 * mirrored. Any other kind writes vibrationDisabled on the general settings screen. Flag changes
 * are saved to the shared SettingsStore at once.
 */
package app.colorsettings;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.welterex.nanotelprompterremote.HomeActivity;

public final class SettingsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Also decides the fragment type: kinds 0 to 5 cast to ColorSettingsFragment, others to
     * SettingsFragment, so a mismatched pair fails with ClassCastException.
     */
    public final int kind;
    public final Fragment fragment;

    public SettingsCheckedChangeListener(int kind, Fragment fragment) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.kind) {
            case 0: {
                Fragment fragment = this.fragment;
                ((ColorSettingsFragment)fragment).setCentered(isChecked);
                return;
            }
            case 1:{
                Fragment fragment = this.fragment;
                // Uppercase is stored as 1 when checked and 0 when unchecked.
                if(isChecked) {
                    ColorSettingsFragment fragmentCS = (ColorSettingsFragment)fragment;
                    HomeActivity activity = fragmentCS.activity;
                    SettingsStore store = activity.settings;
                    store.uppercase = 1;
                    store.save();
                }
                else {
                    ColorSettingsFragment fragmentCS = (ColorSettingsFragment)fragment;
                    HomeActivity activity = fragmentCS.activity;
                    SettingsStore store = activity.settings;
                    store.uppercase = 0;
                    store.save();
                }
                return;
            }
            case 2:{
                Fragment fragment = this.fragment;
                HomeActivity activity = ((ColorSettingsFragment)fragment).activity;
                SettingsStore store = activity.settings;
                store.shadow = isChecked;
                store.save();
                return;
            }
            case 3:{
                Fragment fragment = this.fragment;
                HomeActivity activity = ((ColorSettingsFragment)fragment).activity;
                SettingsStore store = activity.settings;
                store.bold = isChecked;
                store.save();
                return;
            }
            case 4: {
                Fragment fragment = this.fragment;
                HomeActivity activity = ((ColorSettingsFragment)fragment).activity;
                SettingsStore store = activity.settings;
                store.italic = isChecked;
                store.save();
                return;
            }
            case 5: {
                Fragment fragment = this.fragment;
                ((ColorSettingsFragment)fragment).setMirrored(isChecked);
                return;
            }
            // SettingsFragment registers this branch with kind 6.
            default: {
                Fragment fragment = this.fragment;
                HomeActivity activity = ((SettingsFragment)fragment).activity;
                SettingsStore store = activity.settings;
                store.vibrationDisabled = isChecked;
                store.save();
                return;
            }
        }
    }
}
