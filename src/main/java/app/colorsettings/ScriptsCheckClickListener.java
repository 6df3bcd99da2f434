/*
 * Persists the scripts screen's flow switch into the activity's SettingsStore and saves at once.
 * ScriptViewHolder reads the same flowSwitch.checked to choose between the "ltf" and "lti"
 * prefixes.
 */
package app.colorsettings;

import android.view.View;

import com.welterex.nanotelprompterremote.HomeActivity;
import com.welterex.nanotelprompterremote.ScriptsListFragment;

/**
 * On each click, saves the switch's flowSwitch.checked value as flowEnabled.
 */
public final class ScriptsCheckClickListener implements View.OnClickListener {
    public final ScriptsListFragment fragment;

    public ScriptsCheckClickListener(ScriptsListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ScriptsListFragment fragment = this.fragment;
        HomeActivity activity = (HomeActivity)fragment.getActivity();
        SettingsStore store = activity.settings;
        boolean checked = fragment.flowSwitch.checked;
        store.flowEnabled = checked;
        store.save();
    }
}
