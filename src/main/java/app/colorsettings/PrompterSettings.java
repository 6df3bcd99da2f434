/*
 * Settings subclass that keeps four inherited fields under other names: the constructor copies
 * them in, and save copies them back before writing, without sending anything.
 */
package app.colorsettings;

import android.content.Context;

/**
 * Settings received from the teleprompter ("!!settings" JSON, parsed by SettingsLoader): stored under the same keys
 * as SettingsStore, with nothing sent back.
 */
public final class PrompterSettings extends SettingsStore {
    public int mirrorState, margin, orientation;
    public boolean mirrorHorizontal;

    public PrompterSettings(Context context) {
        super(context);
        mirrorState = mirrored;
        margin = padding;
        orientation = rotation;
        mirrorHorizontal = resetLabel;
    }

    public void setTextSize(int size) {
        fontSize = size;
        save();
    }

    @Override
    public void save() {
        // write reads only the inherited fields, so without this copy, changes made through
        // mirrorState, margin, orientation or mirrorHorizontal would not be stored.
        mirrored = mirrorState;
        padding = margin;
        rotation = orientation;
        resetLabel = mirrorHorizontal;
        write();
    }
}
