/*
 * Panel fragment that inflates controls_view with the activity's current theme and routes button
 * presses to the activity as short command strings. It registers itself as activity.fragment, so
 * text that SettingsLoader routes to the panel reaches applyCommand, which drops it. Two step
 * buttons share one TouchListener, and the save button saves the activity's settings. onCreateView
 * must run before onClick or getPanelView, since those read the fields it fills in.
 */
package app.colorsettings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import com.google.android.material.color.DynamicColors;

import com.welterex.nanotelprompterremote.HomeActivity;
import com.welterex.nanotelprompterremote.R;


public class ControlsFragment extends Fragment implements PanelController,
        View.OnClickListener {
    public View rootView;
    public HomeActivity activity;
    public ImageButton rightButton, leftButton;
    public TouchListener touchListener;

    @Override
    public final View getPanelView() {
        // Returns the right step button, which stays null until onCreateView has run.
        return rightButton;
    }

    @Override
    public final void applyCommand(String text) {

    }

    @Override
    public void onClick(View v) {
        // Vibration happens on every click, including ids that match no case.
        activity.vibrate2();
        // Each known id maps to one command string, e.g. R.id.beh sends "c". In this fragment's
        // own view only mh, beh and peh get this listener.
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
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The cast requires the host to be a HomeActivity; any other host throws
        // ClassCastException.
        activity = (HomeActivity) getActivity();
        // The style is applied before the inflater is cloned, so controls_view inflates with
        // activity.currentTheme.
        getContext().getTheme().applyStyle(activity.currentTheme, true);
        LayoutInflater layoutInflater = inflater.cloneInContext(DynamicColors.wrapContextIfAvailable(getActivity()));
        rootView = layoutInflater.inflate(R.layout.controls_view, container, false);
        // Registering here lets SettingsLoader mode 0 cast activity.fragment to PanelController
        // and call applyCommand on this panel.
        activity.fragment = this;
        rightButton = rootView.findViewById(R.id.add_5);
        leftButton = rootView.findViewById(R.id.sub_5);
        rootView.findViewById(R.id.mh).setOnClickListener(this);
        rootView.findViewById(R.id.beh).setOnClickListener(this);
        rootView.findViewById(R.id.peh).setOnClickListener(this);
        // The lambda reads activity.settings when clicked, not when the listener is set.
        rootView.findViewById(R.id.save_setting).setOnClickListener(v -> activity.settings.save());
        // One TouchListener instance handles both step buttons.
        touchListener = new TouchListener(2, this);
        leftButton.setOnTouchListener(touchListener);
        rightButton.setOnTouchListener(touchListener);
        return rootView;
    }
}
