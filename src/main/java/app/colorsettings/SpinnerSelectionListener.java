/*
 * Spinner listener that saves the selected item index into the activity's SettingsStore as soon as
 * a selection is made. onNothingSelected changes nothing.
 */
package app.colorsettings;

import android.view.View;
import android.widget.AdapterView;

import com.welterex.nanotelprompterremote.HomeActivity;

/**
 * The field position picks the target setting: 0 stores volumeDownAction, any other value stores
 * volumeUpAction.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int position;
    public final SettingsFragment settings;

    public SpinnerSelectionListener(SettingsFragment fragment, int position) {
        super();
        this.position = position;
        this.settings = fragment;
    }

    private void ignoreView(AdapterView view) {
    }

    private void ignoreParent(AdapterView parent) {
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch(this.position) {
            case 0: {
                SettingsFragment fragment = this.settings;
                HomeActivity activity = fragment.activity;
                SettingsStore settings = activity.settings;
                settings.volumeDownAction = position;
                settings.save();
                return;
            }
            default: {
                SettingsFragment settings = this.settings;
                HomeActivity activity = settings.activity;
                SettingsStore settings2 = activity.settings;
                settings2.volumeUpAction = position;
                settings2.save();
                return;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
        int kind = this.position;
    }
}
