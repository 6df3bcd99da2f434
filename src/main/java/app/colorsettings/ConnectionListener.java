/*
 * Resolve callback for the picked service: on success it stores the service's port, host and name
 * on the activity and starts the connection on a new thread; a failure is only logged.
 */
package app.colorsettings;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import com.welterex.nanotelprompterremote.HomeActivity;

import core.ConnectionRunnable;

/**
 * Resolves the service picked in the connecting dialog and connects to it.
 */
public final class ConnectionListener implements NsdManager.ResolveListener {
    public final HomeActivity activity;

    public ConnectionListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResolveFailed(NsdServiceInfo service, int errorCode) {
        Log.e("LOG_TAG", "Resolve failed: " + errorCode + " " + service);
    }

    @Override
    public final void onServiceResolved(NsdServiceInfo service) {
        HomeActivity activity = this.activity;
        activity.serviceInfo = service;
        activity.port = service.getPort();
        activity.address = service.getHost();
        activity.statusText = service.getServiceName();
        // As ServiceDiscoveryListener does: connectThread runs listenThread's ConnectionRunnable.
        activity.listenThread = new Thread(new ConnectionRunnable(activity));
        // connectThread gets listenThread as its Runnable, so Thread.run of listenThread runs the
        // ConnectionRunnable on connectThread, and listenThread itself is not started here; the
        // fields above are set before start, so the new thread sees them.
        activity.connectThread = new Thread(activity.listenThread);
        activity.connectThread.start();
    }
}
