/*
 * Remote panel inflated over layout_a with the activity's current theme. Taps on the listed
 * buttons send their command strings, the two hold buttons share one TouchListener, and slider
 * moves go out through a TaggedWrapper. applyCommand moves the slider from teleprompter progress
 * lines and clears updating while it does, so that move is not echoed back.
 */
package app.colorsettings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import com.google.android.material.color.DynamicColors;

import com.welterex.nanotelprompterremote.FluidSlider;
import com.welterex.nanotelprompterremote.HomeActivity;
import com.welterex.nanotelprompterremote.R;

import java.util.regex.Pattern;

import app.compat.TaggedWrapper;

/**
 * Remote panel over layout_a (the default): the remote buttons, the hold buttons (TouchListener kind 0, the
 * right one is primary) and the progress slider (TaggedWrapper kind 24).
 */
public class FloatingLayoutPanel extends Fragment implements PanelController, View.OnClickListener {
    /**
     * BUTTONS and COMMANDS pair by index, so R.id.beh sends "c" and R.id.peh sends "b"; both
     * arrays must keep the same length and order.
     */
    static final int[] BUTTONS = {R.id.mh, R.id.beh, R.id.peh, R.id.ph, R.id.nh, R.id.sync, R.id.timer};
    static final String[] COMMANDS = {"a", "c", "b", "ph", "nh", "sync", "Timer"};
    public View rootView;
    public FluidSlider slider;
    public HomeActivity activity;
    public ImageButton rightButton, leftButton;
    /** False only while applyCommand moves the slider, so moves from the teleprompter are not sent back. */
    public boolean updating = true;
    public TouchListener touchListener;

    @Override
    public final View getPanelView() {
        return slider;
    }

    /** "!!proAndTime42!01:30" puts the slider at 0.42 and shows "01:30". */
    @Override
    public final void applyCommand(String text) {
        updating = false;
        try {
            // Text without a second "!" part makes vals[1] throw after the position has already
            // been set; the catch keeps the panel running, and updating is still restored below.
            String[] vals = text.replace("!!proAndTime", "").split(Pattern.quote("!"));
            // The number is a percentage: "42" gives 0.42, and setPosition clamps anything outside
            // 0..100 to the ends.
            slider.setPosition(Float.valueOf(vals[0]) / 100f);
            slider.setEndText(vals[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        updating = true;
    }

    @Override
    public void onClick(View v) {
        activity.vibrate2();
        // The loop does not stop at a match; the ids are distinct, so one tap sends at most one
        // command.
        for (int i = 0; i < BUTTONS.length; i++) {
            if (v.getId() == BUTTONS[i]) activity.sendCommand(COMMANDS[i]);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        activity = (HomeActivity) getActivity();
        activity.fragment = this;
        // The theme is applied before inflating, so the views resolve its attributes.
        getContext().getTheme().applyStyle(activity.currentTheme, true);
        rootView = inflater.cloneInContext(DynamicColors.wrapContextIfAvailable(getActivity())).inflate(R.layout.layout_a, container, false);
        slider = rootView.findViewById(R.id.fluidSlider);
        slider.setPositionListener(new TaggedWrapper(24, this));
        rightButton = rootView.findViewById(R.id.add_5);
        leftButton = rootView.findViewById(R.id.sub_5);
        for (int id : BUTTONS) {
            View button = rootView.findViewById(id);
            // Ids that are absent from the inflated layout are skipped instead of throwing.
            if (button != null) button.setOnClickListener(this);
        }
        rootView.findViewById(R.id.save_setting).setOnClickListener(v -> activity.settings.save());
        touchListener = new TouchListener(0, this);
        leftButton.setOnTouchListener(touchListener);
        rightButton.setOnTouchListener(touchListener);
        return rootView;
    }
}
