/*
 * Seek bar handler for font size. Each progress change writes the value into the preview text and
 * saves it as fontSize in the activity's SettingsStore. Only onProgressChanged acts; touch start
 * and stop do nothing.
 */
package app.colorsettings;

import android.widget.SeekBar;
import android.widget.TextView;

import com.welterex.nanotelprompterremote.HomeActivity;

public final class FontSizeListener implements SeekBar.OnSeekBarChangeListener {
    public final SettingsFragment settings;
    public final TextView previewText;

    public FontSizeListener(SettingsFragment settings, TextView previewText) {
        super();
        this.settings = settings;
        this.previewText = previewText;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        String res = androidx.activity.d_2.e("", progress);
        this.previewText.setText(res);
        SettingsFragment fragment = this.settings;
        HomeActivity activity = fragment.activity;
        SettingsStore settings = activity.settings;
        // Saved on every progress step, so a single drag calls save many times. It relies on
        // SettingsFragment.activity having been set in onCreateView.
        settings.fontSize = progress;
        settings.save();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
