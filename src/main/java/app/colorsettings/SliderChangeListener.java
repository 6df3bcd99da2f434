/*
 * Sends each Material slider change to one setting on the owner's activity, chosen by the slider's
 * view id. Each case turns the float into an int, stores and saves the setting at once, then
 * updates the preview text or a label. An id with no case is ignored.
 */
package app.colorsettings;

import android.widget.TextView;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.BaseSlider;
import com.google.android.material.slider.Slider;

import com.welterex.nanotelprompterremote.R;

public final class SliderChangeListener implements BaseOnChangeListener {
    public final ColorSettingsFragment owner;
    public SliderChangeListener(ColorSettingsFragment owner) { this.owner = owner; }
    @Override
 public final void onValueChange(BaseSlider mdSlider, float value) {
    Slider slider = (Slider) mdSlider;
    int v = (int) value;
    int id = slider.getId();
    switch (id) {
        case R.id.widthSlider:
            owner.activity.settings.width = v;
            owner.activity.settings.save();
            owner.speedLabel.setText(" " + v);
            break;
        case R.id.paddingSlider:
            owner.activity.settings.padding = v;
            owner.activity.settings.save();
            owner.previewText.setPadding(v, v, v, v);
            owner.fontLabel.setText(" " + v);
            break;
        case R.id.opacitySlider:
            // The slider gives 0–100 and the setting is kept on a 0–255 scale using integer math,
            // so 50 stores 50*255/100 = 127.
            owner.activity.settings.opacity = v * 255 / 100;
            owner.activity.settings.save();
            if (owner.previewText.getBackground() != null) owner.previewText.getBackground().setAlpha(owner.activity.settings.opacity);
            owner.opacityLabel.setText(v + owner.getString(R.string.txt_percent));
            break;
        case R.id.sizeSlider:
            owner.activity.settings.fontSize = v;
            owner.activity.settings.save();
            owner.previewText.setTextSize(v);

            owner.sizeLabel.setText(owner.activity.settings.fontSize + owner.getString(R.string.txt_html_25px));
            break;
        case R.id.offsetSlider:
            // Integer division groups the slider into steps of ten, then adds 3 so that 3 is the
            // default: v=25 stores 25/10+3 = 5.
            owner.activity.settings.offset = ((v/10)+3);
            owner.activity.settings.save();
            // Each step above or below 3 adds or removes 0.1 from a multiplier of 1. Offset 5
            // gives 1.2, and the label below reads "+20" followed by the percent string.
            float lineSpacing = (float) ((owner.activity.settings.offset - 3) * 0.1) + 1.0F;
            owner.previewText.setLineSpacing(0.0F, lineSpacing);
            if (owner.activity.settings.offset==3) {
                owner.spacingLabel.setText(owner.getResources().getString(R.string.txt_default));
            } else if (owner.activity.settings.offset>3) {
                owner.spacingLabel.setText("+" + (owner.activity.settings.offset - 3) * 10 + owner.getString(R.string.txt_percent));
            } else {
                owner.spacingLabel.setText((owner.activity.settings.offset - 3) * 10 + owner.getString(R.string.txt_percent));
            }
            break;
        case R.id.alphaSlider:
            owner.activity.settings.alpha = v;
            owner.activity.settings.save();
            // Divides by 100f so the percentage maps to the view's 0–1 alpha: 40 becomes 0.4.
            owner.previewText.setAlpha(v / 100f);
            TextView mirrorReset = owner.rootView.findViewById(R.id.mirrorReset);
            mirrorReset.setText(" " + v + "%");
            break;
        case R.id.lineSpacingSlider:
            // Only half the value is stored, using integer division (7 stores 3). The preview is
            // not changed, and the label shows the raw value.
            owner.activity.settings.lineSpacing = v/2;
            owner.activity.settings.save();
            TextView mirrorContrast = owner.rootView.findViewById(R.id.mirrorContrast);
            mirrorContrast.setText(" " + v + "%");
            break;
    }
}
}
