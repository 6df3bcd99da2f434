/*
 * Picker flag that, on each colour change, writes the colour's hex code in black or white and
 * paints its background in that colour.
 */
package app.colorsettings;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.flag.FlagView;

/**
 * The colour picker's flag (layout_flag): shows the picked colour as its code, e.g. "#FF1E88E5", on that colour.
 */
public final class ColorFlagView extends FlagView {
    public TextView colorCodeText;
    public LinearLayout colorCodeLayout;

    public ColorFlagView(Context context) {
        super(context);
    }

    @Override
    public void onRefresh(ColorEnvelope envelope) {
        // The weights 299, 587 and 114 sum to 1000, so the 128000 threshold is an average
        // brightness of 128: for #FF1E88E5, 30*299 + 136*587 + 229*114 = 114908, which is below
        // it, so the text is white.
        int color = envelope.getColor();
        colorCodeText.setText(String.format("#%08X", color));
        // Dark text on light colours, light text on dark ones.
        colorCodeText.setTextColor(Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 > 128000
                ? Color.BLACK : Color.WHITE);
        colorCodeLayout.setBackgroundColor(color);
    }
}
