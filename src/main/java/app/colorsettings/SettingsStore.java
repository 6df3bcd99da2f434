/*
 * Loads every setting from the "Text" preferences file at construction, using defaults for missing
 * keys, and keeps the settings in public fields. write stores all of them in one commit and builds
 * a JSON object of the display settings only. save also sends that JSON as a "!!settings" command
 * when the context is the home activity.
 */
package app.colorsettings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.welterex.nanotelprompterremote.HomeActivity;
import com.welterex.nanotelprompterremote.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's settings, kept in the preferences file "Text". The display settings use the keys of the
 * "!!settings" JSON that SettingsLoader reads, so save() stores them and sends them under the same names.
 */
public class SettingsStore {
    public final Context context;
    // Display settings, sent to the teleprompter.
    public int delay, opacity, mirrored, lineSpacing, alignment, loop, backgroundColor, textColor, padding, rotation,
            highlight, remoteSensitivity, fontSize, highlightPosition, width, offset, alpha, uppercase;
    public boolean tapToStart, hideTimer, hideControls, resetLabel, shadow, bold, italic;
    // App settings, kept on this device only. flowEnabled (set by the scripts switch) and scriptsEnabled are one setting.
    public int selectedLayout, volumeUpAction, volumeDownAction;
    public boolean vibrationDisabled, flowEnabled, scriptsEnabled;

    /**
     * Keys are read exactly as spelled, for example "BACGROUND_COLOLR": the same strings name the
     * stored values and the JSON fields, so changing a spelling in one place breaks the match with
     * the other. Defaults include fontSize 40, opacity 255, a black background and white text.
     */
    public SettingsStore(Context context) {
        this.context = context;
        SharedPreferences p = context.getSharedPreferences("Text", 0);
        delay = p.getInt("DELAY", 0);
        opacity = p.getInt("OPACITY", 255);
        mirrored = p.getInt("MIRROR_STATE", 0);
        lineSpacing = p.getInt("LINE_SPACING", 10);
        alignment = p.getInt("ALIGNMENT", 2);
        loop = p.getInt("LOOP", 0);
        tapToStart = p.getBoolean("TAP_TO_START", false);
        backgroundColor = p.getInt("BACGROUND_COLOLR", Color.BLACK);
        textColor = p.getInt("TEXT_COLOLR", Color.WHITE);
        padding = p.getInt("MARGIN", 5);
        rotation = p.getInt("ORIENTATION", 0);
        highlight = p.getInt("Highlight", 0);
        remoteSensitivity = p.getInt("REMOTE_SENSETIVITY", 5);
        fontSize = p.getInt("TEXT_SIZE", 40);
        hideTimer = p.getBoolean("HIDE_TIMER", false);
        hideControls = p.getBoolean("HIDE_CONTROLS", false);
        highlightPosition = p.getInt("HIGHLIGHT_POSITION", 0);
        // resetLabel is stored and sent under MIRROR_HORIZONTAL; the key, not the field name, is
        // what other readers see.
        resetLabel = p.getBoolean("MIRROR_HORIZONTAL", false);
        width = p.getInt("WIDTH", 100);
        offset = p.getInt("OFFSET", 3);
        alpha = p.getInt("ALPHA", 100);
        uppercase = p.getInt("UPPERCASE", 0);
        shadow = p.getBoolean("SHADOW", false);
        bold = p.getBoolean("BOLD", false);
        italic = p.getBoolean("ITALIC", false);
        selectedLayout = p.getInt("SELECTED_LAYOUT", R.layout.layout_a);
        volumeUpAction = p.getInt("VOLUME_UP_ACTION", 0);
        volumeDownAction = p.getInt("VOLUME_DOWN_ACTION", 0);
        vibrationDisabled = p.getBoolean("VIBRATION_DISABLED", false);
        flowEnabled = scriptsEnabled = p.getBoolean("FLOW_ENABLED", false);
    }

    /** Stores every field; the display settings go into the returned JSON as well. */
    final JSONObject write() {
        SharedPreferences.Editor e = context.getSharedPreferences("Text", 0).edit();
        JSONObject j = new JSONObject();
        // Keys and values alternate; each int or boolean is boxed to Integer or Boolean, which are
        // the only types the loops below handle.
        Object[] sent = {"DELAY", delay, "OPACITY", opacity, "MIRROR_STATE", mirrored, "LINE_SPACING", lineSpacing,
                "ALIGNMENT", alignment, "LOOP", loop, "TAP_TO_START", tapToStart, "BACGROUND_COLOLR", backgroundColor,
                "TEXT_COLOLR", textColor, "MARGIN", padding, "ORIENTATION", rotation, "Highlight", highlight,
                "REMOTE_SENSETIVITY", remoteSensitivity, "TEXT_SIZE", fontSize, "HIDE_TIMER", hideTimer,
                "HIDE_CONTROLS", hideControls, "HIGHLIGHT_POSITION", highlightPosition, "MIRROR_HORIZONTAL", resetLabel,
                "WIDTH", width, "OFFSET", offset, "ALPHA", alpha, "UPPERCASE", uppercase, "SHADOW", shadow, "BOLD", bold,
                "ITALIC", italic};
        // This runs before local is built, so when the two fields differ, flowEnabled wins and is
        // what gets stored.
        scriptsEnabled = flowEnabled;
        Object[] local = {"SELECTED_LAYOUT", selectedLayout, "VOLUME_UP_ACTION", volumeUpAction,
                "VOLUME_DOWN_ACTION", volumeDownAction, "VIBRATION_DISABLED", vibrationDisabled, "FLOW_ENABLED", flowEnabled};
        try {
            // put with an Integer or Boolean value and a non-null key does not fail in practice;
            // the checked JSONException is turned into an unchecked one.
            for (int i = 0; i < sent.length; i += 2) j.put((String) sent[i], sent[i + 1]);
        } catch (JSONException ex) {
            throw new IllegalStateException(ex);
        }
        for (Object[] a : new Object[][]{sent, local}) {
            for (int i = 0; i < a.length; i += 2) {
                // Any value that is neither Boolean nor Integer would fail the cast with
                // ClassCastException.
                if (a[i + 1] instanceof Boolean) e.putBoolean((String) a[i], (Boolean) a[i + 1]);
                else e.putInt((String) a[i], (Integer) a[i + 1]);
            }
        }
        // commit writes synchronously, so the file holds the new values when write returns, at the
        // cost of blocking the calling thread.
        e.commit();
        return j;
    }

    /** Stores every field and, when connected, sends the display settings to the teleprompter. */
    public void save() {
        JSONObject j = write();
        // Any other context only stores; the sent line is "!!settings" followed by the JSON, for
        // example !!settings{"DELAY":0,...}.
        if (context instanceof HomeActivity) ((HomeActivity) context).sendCommand("!!settings" + j);
    }
}
