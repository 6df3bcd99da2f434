package app.colorsettings;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The colour picker's flag (layout_flag): shows the picked colour as its code, e.g. "#FF1E88E5", on that colour.
 */
public final class ColorFlagView extends X0.b_2 {
    public TextView colorCodeText;
    public LinearLayout colorCodeLayout;

    public ColorFlagView(Context context) {
        super(context);
    }

    @Override
    public void a(V0.b_2 envelope) {
        int color = envelope.a;
        colorCodeText.setText(String.format("#%08X", color));
        // Dark text on light colours, light text on dark ones.
        colorCodeText.setTextColor(Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 > 128000
                ? Color.BLACK : Color.WHITE);
        colorCodeLayout.setBackgroundColor(color);
    }
}
