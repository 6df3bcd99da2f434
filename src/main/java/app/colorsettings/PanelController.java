/*
 * Common face of the panel fragments: takes incoming command text and exposes a main view.
 */
package app.colorsettings;

import android.view.View;

public interface PanelController {
    void applyCommand(String text);

    View getPanelView();
}
