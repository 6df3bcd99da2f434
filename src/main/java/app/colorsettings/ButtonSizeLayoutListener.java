/*
 * Runs once, after the first global layout pass of the color settings view. It puts a grey check
 * icon on the last button in the background color row and on the last button in the text color
 * row. It then hands over to the fragment's restoreSelections.
 */
package app.colorsettings;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;

import com.welterex.nanotelprompterremote.R;

public final class ButtonSizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ColorSettingsFragment holder;
    public final View view;

    public ButtonSizeLayoutListener(ColorSettingsFragment holder, View view) {
        super();
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        // Unregisters before doing any work, because global layout fires again after every later
        // layout pass, and the icons and restore must run only once.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ColorSettingsFragment holder = this.holder;
        ViewGroup backgroundColorsLayout = holder.backgroundColorsLayout;
        int backgroundCount = backgroundColorsLayout.getChildCount();
        // The index is the count minus one, so a row of five buttons gives child 4. The row needs
        // at least one child, since getChildAt(-1) returns null.
        int backgroundLastIndex = backgroundCount - 1;
        Button backgroundLastButton = (Button)backgroundColorsLayout.getChildAt(backgroundLastIndex);
        int drawable = R.drawable.ic_check_grey_600_24dp;
        holder.showCheckIcon(backgroundLastButton, drawable);
        ViewGroup textColorsLayout = holder.textColorsLayout;
        int textCount = textColorsLayout.getChildCount();
        int textLastIndex = textCount - 1;
        Button textLastButton = (Button)textColorsLayout.getChildAt(textLastIndex);
        drawable = R.drawable.ic_check_grey_600_24dp;
        holder.showCheckIcon(textLastButton, drawable);
        // Runs after both icons are placed, so the restored selections are applied to rows that
        // already carry their check marks.
        holder.restoreSelections();
    }
}
