/*
 * Click handler that ignores the clicked view and sends the one-letter command "g" through the
 * hosting HomeActivity.
 */
package app.colorsettings;

import android.view.View;

import com.welterex.nanotelprompterremote.HomeActivity;
import com.welterex.nanotelprompterremote.ScriptsListFragment;

public final class SendCommandClickListener implements View.OnClickListener {
    public final ScriptsListFragment fragment;

    public SendCommandClickListener(ScriptsListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ScriptsListFragment fragment = this.fragment;
        HomeActivity homeAct = (HomeActivity)fragment.getActivity();
        homeAct.sendCommand("g");
    }
}
