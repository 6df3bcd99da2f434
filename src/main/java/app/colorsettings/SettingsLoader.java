/*
 * Runnable whose action depends on mode and which reaches a HomeActivity through holder.target.
 * Mode 0 hands the text to the current panel through PanelController.applyCommand, and mode 1
 * posts a DelayedRunnable built with this task onto the UI thread. Any other mode strips the
 * "!!settings" marker, reads the JSON into a new PrompterSettings, saves it, and then posts
 * another DelayedRunnable to the UI thread. The parsing path always ends with that post, even when
 * the JSON fails to parse.
 */
package app.colorsettings;

import android.util.Log;

import com.welterex.nanotelprompterremote.HomeActivity;

import org.json.JSONException;
import org.json.JSONObject;

import core.ConnectionRunnable;

public final class SettingsLoader implements Runnable {
    public final String json;
    public final ConnectionRunnable holder;
    public final int mode;

    public SettingsLoader(ConnectionRunnable holder, String json, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.json = json;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((PanelController) ((HomeActivity) this.holder.target).fragment).applyCommand(json);
                return;
            case 1:
                ((HomeActivity) this.holder.target).runOnUiThread(new app.tasks.DelayedRunnable(18,this));
                return;
            default:
                ConnectionRunnable holder = this.holder;
                HomeActivity activity = (HomeActivity) holder.target;
                // Every occurrence of the marker is removed, e.g. "!!settings{\"DELAY\":3}"
                // becomes "{\"DELAY\":3}".
                String json = this.json.replace("!!settings", "");
                if (activity != null) {
                    PrompterSettings ss = new PrompterSettings(activity);
                    try {
                        // Keys are matched exactly as spelled. A missing or mistyped required key
                        // throws JSONException at that getter, so no later field is read and no
                        // save after that point runs.
                        JSONObject jsonObj = new JSONObject(json);
                        ss.delay = jsonObj.getInt("DELAY");
                        ss.opacity = jsonObj.getInt("OPACITY");
                        ss.mirrorState = jsonObj.getInt("MIRROR_STATE");
                        ss.lineSpacing = jsonObj.getInt("LINE_SPACING");
                        ss.alignment = jsonObj.getInt("ALIGNMENT");
                        ss.loop = jsonObj.getInt("LOOP");
                        ss.tapToStart = jsonObj.getBoolean("TAP_TO_START");
                        ss.backgroundColor = jsonObj.getInt("BACGROUND_COLOLR");
                        ss.textColor = jsonObj.getInt("TEXT_COLOLR");
                        ss.margin = jsonObj.getInt("MARGIN");
                        ss.orientation = jsonObj.getInt("ORIENTATION");
                        ss.highlight = jsonObj.getInt("Highlight");
                        ss.margin = jsonObj.getInt("MARGIN");
                        ss.orientation = jsonObj.getInt("ORIENTATION");
                        ss.remoteSensitivity = jsonObj.getInt("REMOTE_SENSETIVITY");
                        // This first save persists the required fields; a failure in any required
                        // getter above skips it entirely.
                        ss.save();
                        ss.setTextSize(jsonObj.getInt("TEXT_SIZE"));

                        // Optional keys are checked with has(), so when a key is absent its field
                        // keeps the value it already had.
                        if (jsonObj.has("HIDE_TIMER")) {
                            ss.hideTimer = jsonObj.getBoolean("HIDE_TIMER");
                        }
                        if(jsonObj.has("HIDE_CONTROLS")) {
                            ss.hideControls = jsonObj.getBoolean("HIDE_CONTROLS");
                            ss.save();
                        }
                        if (jsonObj.has("HIGHLIGHT_POSITION")) {
                            ss.highlightPosition = jsonObj.getInt("HIGHLIGHT_POSITION");
                        }

                        if (jsonObj.has("MIRROR_HORIZONTAL")) {
                            ss.mirrorHorizontal = jsonObj.getBoolean("MIRROR_HORIZONTAL");
                        }
                        ss.save();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("Error Reading JSON", "erore");
                    }
                }
                // This post happens whether parsing succeeded or not, since the catch above only
                // logs.
                app.tasks.DelayedRunnable tdRunnable = new app.tasks.DelayedRunnable(19,this);
                ((HomeActivity) holder.target).runOnUiThread(tdRunnable);
                return;
        }
    }
}
