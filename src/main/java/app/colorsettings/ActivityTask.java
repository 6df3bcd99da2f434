/*
 * Runnable that, on the activity it holds, either refreshes the device list adapter (mode 0) or,
 * for any other mode, probes the activity's address and, when the probe reports it unreachable,
 * hands a follow-up task back to the UI thread.
 */
package app.colorsettings;

import com.welterex.nanotelprompterremote.HomeActivity;

import java.io.IOException;

public final class ActivityTask implements Runnable {
    public final HomeActivity activity;
    public final int mode;

    public ActivityTask(HomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                activity.deviceAdapter.notifyDataSetChanged();
                return;
            default:
                try {
                    // isReachable blocks for up to 500 ms; a reachable address ends the run with
                    // nothing posted, and an IOException is only printed.
                    if (!activity.address.isReachable(500)) {
                        activity.runOnUiThread(new app.tasks.DelayedRunnable(16,this));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
    }
}
