package input;

import android.widget.AutoCompleteTextView;

// Stand-in for Material's dropdown menu end icon: the icon follows whether the dropdown shows.
public class PopupIconDelegate extends IconDelegate {
    public AutoCompleteTextView popupView;
    public boolean popupShowing;

    public void onPopupShowing(boolean showing) {
        if (icon != null) icon.setActivated(showing);
    }
}
