/*
 * Runs UI work for other classes, picked by kind, with holder cast to the type each kind expects.
 * The jobs are placing a FlowSwitch thumb, restarting discovery, rebuilding the scripts list,
 * storing received swatch colours, refreshing the display page and showing a tutorial step. A
 * holder of the wrong type throws ClassCastException.
 */
package app.tasks;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.EditText;

import com.getkeepsafe.taptargetview.TapTargetSequence;

import app.colorsettings.ActivityTask;
import app.colorsettings.ColorSettingsFragment;
import app.colorsettings.Script;
import app.colorsettings.ScriptsAdapter;
import app.colorsettings.SettingsLoader;
import com.welterex.nanotelprompterremote.FlowSwitch;
import com.welterex.nanotelprompterremote.HomeActivity;
import com.welterex.nanotelprompterremote.R;
import com.welterex.nanotelprompterremote.ScriptsListFragment;

import core.ConnectionRunnable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * UI-thread work posted by its holder: 15 FlowSwitch, 16 ActivityTask, 17 ConnectionRunnable (the reader),
 * 18 and 19 SettingsLoader, 20 the tutorial sequence TapTargetSequence.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object holder;

    public DelayedRunnable(int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 15: {
                // After the first layout: the thumb sits under the selected option, later toggles slide.
                FlowSwitch flowSwitch = (FlowSwitch) holder;
                // checked puts the thumb over leftOption and unchecked over rightOption; the
                // position is set before animationEnabled turns on, so this placement jumps rather
                // than slides.
                flowSwitch.thumb.setX(flowSwitch.checked ? flowSwitch.leftOption.getX() : flowSwitch.rightOption.getX());
                flowSwitch.animationEnabled = true;
                return;
            }
            case 16:
                // The address stopped answering.
                ((ActivityTask) holder).activity.restartDiscovery();
                return;
            case 17: {
                // Script.scripts is a new list now; a new adapter shows it, keeping the typed search.
                ScriptsListFragment page = ((HomeActivity) ((ConnectionRunnable) holder).target).scriptsFragment;
                // A fresh ScriptsAdapter shows every script, so a non-empty search field has to be
                // applied to it again; an empty or missing field leaves the full list.
                page.adapter = new ScriptsAdapter(Script.scripts, page.clickListener);
                page.recyclerView.setAdapter(page.adapter);
                EditText search = page.mView.findViewById(R.id.scripts_searchText);
                if (search != null && search.length() > 0) {
                    page.adapter.getFilter().filter(search.getText());
                }
                return;
            }
            case 18: {
                // "!!colors{...}": the ten swatch colours under their COLORS_SP keys.
                SettingsLoader loader = (SettingsLoader) holder;
                HomeActivity activity = (HomeActivity) loader.holder.target;
                try {
                    JSONObject colors = new JSONObject(loader.json.replace("!!colors", ""));
                    SharedPreferences.Editor editor = activity.getSharedPreferences("COLORS_SP", 0).edit();
                    // Keys run from BACKGROUND_COLOR_1 to BACKGROUND_COLOR_5 and from TEXT_COLOR_1
                    // to TEXT_COLOR_5; a key missing from the line keeps its stored value.
                    for (int i = 1; i <= 5; i++) {
                        for (String key : new String[]{"BACKGROUND_COLOR_" + i, "TEXT_COLOR_" + i}) {
                            if (colors.has(key)) {
                                editor.putInt(key, colors.getInt(key));
                            }
                        }
                    }
                    editor.commit();
                } catch (JSONException e) {
                    // On bad JSON nothing is stored, yet the swatches below are still redrawn from
                    // what was stored before.
                    Log.e("LOG_TAG", "bad colors line: " + loader.json);
                }
                ColorSettingsFragment page = activity.scriptsPage;
                // The colour page may not be built yet, or its views may not be inflated; then it
                // is skipped.
                if (page != null && page.backgroundColorsLayout != null) {
                    ColorSettingsFragment.applyColors(page.backgroundColorsLayout, page.textColorsLayout, activity);
                }
                return;
            }
            case 20:
                // ConnectionRunnable case 7 took the step's bounds and snapshot; show its overlay.
                ((TapTargetSequence) holder).show();
                return;
            // Every kind not handled above, including 19, expects a SettingsLoader holder; while
            // the page has not been built, nothing is refreshed.
            default: {
                // 19: PrompterSettings stored what the teleprompter sent; the display page shows it.
                ColorSettingsFragment page = ((HomeActivity) ((SettingsLoader) holder).holder.target).scriptsPage;
                if (page != null) {
                    page.refreshSettings();
                }
            }
        }
    }
}
