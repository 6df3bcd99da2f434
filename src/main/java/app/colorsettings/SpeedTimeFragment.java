/*
 * Panel fragment that inflates the layout id passed in its arguments under SELECTED_LAYOUT, using
 * the activity's current theme. It shows progress and time on a FluidSlider, which applyCommand
 * updates from "!!proAndTime" messages. Buttons send short command strings through the activity,
 * two step buttons share one TouchListener, and the save button saves the activity's settings. The
 * fragment registers itself as activity.fragment so that incoming text routed to the panel reaches
 * applyCommand.
 */
package app.colorsettings;

import android.os.Bundle;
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

public class SpeedTimeFragment extends Fragment implements PanelController,
        View.OnClickListener {
    public View rootView;
    public FluidSlider slider;
    public HomeActivity activity;
    public ImageButton rightButton, leftButton;
    /**
     * False only while applyCommand is moving the slider; true at all other times.
     */
    public boolean updating = true;
    public TouchListener touchListener;
    public int layoutId;

    @Override
    public final View getPanelView() {
        // Returns the slider, which stays null until onCreateView has run.
        return slider;
    }

    @Override
    public final void applyCommand(String text) {
        // Example: "!!proAndTime45!01:20" becomes "45!01:20", which splits on a literal "!" into
        // ["45","01:20"]; the slider moves to 0.45 and its end text reads "01:20".
        updating = false;
        try {
            String str = text.replace("!!proAndTime", "");
            String[] vals = str.split(Pattern.quote("!"));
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
        switch (v.getId()) {
            case R.id.mh:
                activity.sendCommand("a");
                break;
            case R.id.beh:
                activity.sendCommand("c");
                break;
            case R.id.peh:
                activity.sendCommand("b");
                break;
            case R.id.ph:
                activity.sendCommand("ph");
                break;
            case R.id.nh:
                activity.sendCommand("nh");
                break;
            case R.id.sync:
                activity.sendCommand("sync");
                break;
            case R.id.timer:
                activity.sendCommand("Timer");
                break;
            default:

                break;
        }

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle bundle2 = this.mArguments;
        if (bundle2 != null) {
            // Without an arguments bundle, layoutId stays 0 and onCreateView inflates whatever
            // value it holds.
            this.layoutId = bundle2.getInt("SELECTED_LAYOUT");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        activity = ((HomeActivity) getActivity());
        // The fragment is registered before the slider is found, so applyCommand calls arriving in
        // between hit a null slider, which the catch in applyCommand absorbs.
        activity.fragment = this;
        getContext().getTheme().applyStyle(activity.currentTheme, true);
        LayoutInflater layoutInflater = inflater.cloneInContext(DynamicColors.wrapContextIfAvailable(getActivity()));
        // The chosen layout must contain every id looked up below, or findViewById returns null
        // and the following call throws NullPointerException.
        rootView = layoutInflater.inflate(layoutId, container, false);

        slider = rootView.findViewById(R.id.fluidSlider);
        // Slider position changes go to a TaggedWrapper built with this fragment.
        slider.setPositionListener(new TaggedWrapper(27, this));
        rightButton = rootView.findViewById(R.id.add_5);
        leftButton = rootView.findViewById(R.id.sub_5);

        rootView.findViewById(R.id.mh).setOnClickListener(this);
        rootView.findViewById(R.id.nh).setOnClickListener(this);
        rootView.findViewById(R.id.ph).setOnClickListener(this);
        rootView.findViewById(R.id.sync).setOnClickListener(this);
        rootView.findViewById(R.id.timer).setOnClickListener(this);
        rootView.findViewById(R.id.beh).setOnClickListener(this);
        rootView.findViewById(R.id.peh).setOnClickListener(this);
        // The lambda reads activity.settings when clicked, not when the listener is set.
        rootView.findViewById(R.id.save_setting).setOnClickListener(v -> activity.settings.save());
        // One TouchListener instance serves both step buttons.
        touchListener = new TouchListener(1, this);
        leftButton.setOnTouchListener(touchListener);
        rightButton.setOnTouchListener(touchListener);
        return rootView;
    }
}
