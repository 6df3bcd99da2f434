/*
 * Runnable that applies one of three UI changes on the thread that runs it, chosen by mode. Mode 0
 * sets the status text and tints both that text and the im icon with colorValue, and mode 1 sets a
 * typeface on a TextView. Any other mode passes target and colorValue to D on a
 * BottomSheetBehavior. payload and target are plain Objects cast per mode, so the caller must pair
 * each mode with matching types.
 */
package app.colorsettings;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welterex.nanotelprompterremote.HomeActivity;
import com.welterex.nanotelprompterremote.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class UiUpdateTask implements Runnable {
    public final Object payload;
    public final Object target;
    /**
     * Holds a color in mode 0 and a typeface style in mode 1.
     */
    public final int colorValue;
    public final int mode;

    /**
     * This constructor always builds a mode 1 task.
     */
    public UiUpdateTask(TextView target, Typeface payload, int colorValue) {
        this.mode = 1;
        this.target = target;
        this.payload = payload;
        this.colorValue = colorValue;
    }

    public UiUpdateTask(Object payload, Object target, int colorValue, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.target = target;
        this.colorValue = colorValue;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Mode 0 requires payload to be a HomeActivity and target a String.
                HomeActivity activity = (HomeActivity) payload;
                activity.statusView.setText((String) target);
                ((TextView) activity.statusView).setTextColor(colorValue);
                ((ImageView) activity.findViewById(R.id.im)).setColorFilter(colorValue, android.graphics.PorterDuff.Mode.SRC_IN);
                break;
            case 1:
                Typeface typeface = (Typeface) payload;
                ((TextView)target).setTypeface(typeface, colorValue);
                break;
            default:
                ((BottomSheetBehavior) payload).D((View) target, colorValue, false);
        }
    }
}
