/*
 * NsdManager discovery callbacks that keep the activity's devices list in step with the network. A
 * found service whose type matches "_nanoRemote._tcp." is added once per name, and if its name
 * equals the activity's stored serviceInfo, the connection is torn down and restarted. A lost
 * service is removed by name. Each list change is followed by an AdapterNotifier posted to the
 * activity's handler. Both failure callbacks try to stop discovery and ignore any exception.
 */
package app.colorsettings;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import com.welterex.nanotelprompterremote.HomeActivity;

import core.ConnectionRunnable;

// Tracks remote services found on the network and reconnects to the selected one
public final class ServiceDiscoveryListener implements NsdManager.DiscoveryListener {

    public final HomeActivity activity;

    public ServiceDiscoveryListener(HomeActivity activity) {
        this.activity = activity;
    }

    // Called as soon as service discovery begins.
    @Override
    public final void onDiscoveryStarted(String regType) {
        Log.d("LOG_TAG", "Service discovery started");
    }

    @Override
    public final void onServiceFound(NsdServiceInfo service) {
        // A service was found! Do something with it.
        Log.d("LOG_TAG", "Service discovery success " + service);
        // The type must match exactly, trailing dot included; any other type is only logged.
        if (!service.getServiceType().equals("_nanoRemote._tcp.")) {
            Log.d("LOG_TAG", "Unknown Service Type: " + service.getServiceType());
        } else {
            NsdServiceInfo mService = service;
            String serviceName = mService.getServiceName();
            HomeActivity context = activity;

            String foundName = serviceName;
            String localName = null;
            if (foundName.equals(localName)) {
                Log.d("LOG_TAG", "Same machine: " + localName);
            } else if (service.getServiceType().equals("_nanoRemote._tcp.")) {
                if (context.serviceInfo != null) {
                    // A reconnect happens only for the previously stored service name, and it is
                    // skipped while a fragment tagged connecting_fragment is present.
                    if (context.serviceInfo.getServiceName().equals(mService.getServiceName()) && (ConnectingFragment) context.getSupportFragmentManager().findFragmentByTag("connecting_fragment") == null) {

                        context.disconnect();
                        // Port and host come from the stored context.serviceInfo, not from the
                        // newly found mService.
                        context.port = context.serviceInfo.getPort();
                        context.address = context.serviceInfo.getHost();
                        context.listenThread = new Thread(new ConnectionRunnable(context));
                        context.connectThread = new Thread(context.listenThread);
                        context.connectThread.start();
                        context.statusText = mService.getServiceName();

                    }
                }
                // Duplicates are detected by service name only, so a rediscovered service keeps
                // its existing list entry and no refresh is posted for it.
                boolean isFound = false;
                for (NsdServiceInfo s : context.devices) {
                    if (s.getServiceName().equals(mService.getServiceName())) {
                        isFound = true;
                        break;
                    }
                }
                if (!isFound) {
                    context.devices.add(mService);
                    // The adapter refresh is posted through the activity's handler rather than
                    // called from this callback.
                    context.handler.post(new AdapterNotifier(this, 0));
                }
            }
        }
    }

    public final void onServiceLost(NsdServiceInfo serviceInfo) {
        HomeActivity context = activity;
        NsdServiceInfo info = serviceInfo;
        // The loop breaks right after remove, so the iterator is never advanced after the list has
        // changed.
        for (NsdServiceInfo sa : context.devices) {
            if (sa.getServiceName().equals(info.getServiceName())) {
                context.devices.remove(sa);
                context.handler.post(new AdapterNotifier(this, 1));
                break;
            }
        }
        context.devices.remove(serviceInfo);
        Log.e("LOG_TAG", "service removed " + serviceInfo);
        Log.e("LOG_TAG", "service lost: " + serviceInfo);
    }

    @Override
    public final void onDiscoveryStopped(String serviceType) {
        Log.i("LOG_TAG", "Discovery stopped: " + serviceType);
    }

    @Override
    public final void onStartDiscoveryFailed(String serviceType, int errorCode) {

        Log.e("LOG_TAG", "Discovery failed: Error code:" + errorCode);
        try {
            // Any exception from stopServiceDiscovery is swallowed, so a failure here only leaves
            // the log line above.
            activity.nsdManager.stopServiceDiscovery(this);
        } catch (Exception ignored) {
        }

    }

    @Override
    public final void onStopDiscoveryFailed(String serviceType, int errorCode) {
        Log.e("LOG_TAG", "Discovery failed: Error code:" + errorCode);
        try {
            // As in onStartDiscoveryFailed, stopping is attempted and any exception is ignored.
            activity.nsdManager.stopServiceDiscovery(this);
        } catch (Exception ignored) {
        }
    }
}
