/*
 * Dialog that lists discovered services through the activity's own deviceAdapter and, on a tap,
 * asks NsdManager to resolve the entry at that position in activity.devices, handing the result to
 * the activity's connectionListener.
 */
package app.colorsettings;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.welterex.nanotelprompterremote.HomeActivity;

import com.welterex.nanotelprompterremote.R;

/**
 * Connecting dialog: lists the teleprompters found so far (activity.devices); tapping one resolves it.
 */
public class ConnectingFragment extends DialogFragment implements AdapterView.OnItemClickListener {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.connecting_fragment, container, false);
        ListView list = view.findViewById(R.id.devicesList);
        // Because this is the activity's adapter, services found while the dialog is open show up
        // here; onItemClick relies on row positions matching indexes in activity.devices.
        list.setAdapter(((HomeActivity) getActivity()).deviceAdapter);
        list.setOnItemClickListener(this);
        return view;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HomeActivity activity = (HomeActivity) getActivity();
        try {
            // One listener serves every resolve, so a tap while an earlier resolve is still
            // running is logged and dropped rather than queued.
            activity.nsdManager.resolveService(activity.devices.get(position), activity.connectionListener);
        } catch (IllegalArgumentException e) {
            // NsdManager refuses a listener whose resolve is still running.
            Log.e("LOG_TAG", "resolve already running", e);
        }
    }
}
