/*
 * Click handler for a FlowSwitch that flips it and then reports the new state to its optional
 * listener.
 */
package app.colorsettings;

import android.view.View;

import com.welterex.nanotelprompterremote.FlowSwitch;

/**
 * A tap flips the switch and tells its state listener.
 */
public final class FlowSwitchClickListener implements View.OnClickListener {
    public final FlowSwitch flowSwitch;

    public FlowSwitchClickListener(FlowSwitch flowSwitch) {
        this.flowSwitch = flowSwitch;
    }

    @Override
    public final void onClick(View view) {
        flowSwitch.toggle();
        // The toggle comes first, so the listener sees the new state.
        if (flowSwitch.stateListener != null) {
            flowSwitch.stateListener.onClick(flowSwitch);
        }
    }
}
