package input;

import android.view.View;

// Stand-in for Material's end icon delegate: shows or hides the text field's end icon.
public class IconDelegate {
    public View icon;

    public void setIconVisible(boolean visible) {
        if (icon != null) icon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
