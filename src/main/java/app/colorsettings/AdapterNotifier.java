/*
 * Runnable posted by ServiceDiscoveryListener through the activity's handler to refresh the device
 * list adapter after the devices list changes.
 */
package app.colorsettings;

public final class AdapterNotifier implements Runnable {
    public final ServiceDiscoveryListener owner;
    public final int mode;

    public AdapterNotifier(ServiceDiscoveryListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Mode 0 (posted when a device is added) and mode 1 (posted when one is removed) end in
        // the same notifyDataSetChanged call.
        switch (mode) {
            case 0:
                owner.activity.deviceAdapter.notifyDataSetChanged();
                return;
            default:
                owner.activity.deviceAdapter.notifyDataSetChanged();
        }
    }
}
