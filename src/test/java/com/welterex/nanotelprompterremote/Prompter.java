/*
 * Drives HomeActivity's connection in Robolectric tests. It hands an NsdServiceInfo to the
 * discovery listener the app registered for TYPE and taps the first row of the connecting
 * fragment's device list. It then resolves the service to a loopback ServerSocket and accepts the
 * app's socket, after which line() and send() exchange newline-terminated text with the app. Work
 * posted to the main looper runs only when idle() is called, so each step that expects the UI to
 * change idles first. close() releases the accepted socket and the server.
 */
package com.welterex.nanotelprompterremote;

import static org.robolectric.Shadows.shadowOf;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

/** Test helper: plays the network (NSD shadow) and the teleprompter (a ServerSocket on 127.0.0.1). */
public final class Prompter implements AutoCloseable {
    public static final String TYPE = "_nanoRemote._tcp.";
    public final ServerSocket server;
    public Socket peer;
    private BufferedReader in;
    private PrintWriter out;

    public Prompter() throws Exception {
        // Port 0 lets the OS pick a free port, which resolve reads back through getLocalPort. The
        // backlog is 5 and only loopback is bound.
        server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        // accept() throws SocketTimeoutException after 5 s if the app never connects, so a broken
        // connect path fails instead of hanging.
        server.setSoTimeout(5000);
    }

    public static NsdServiceInfo service(String name, String type) {
        NsdServiceInfo info = new NsdServiceInfo();
        info.setServiceName(name);
        info.setServiceType(type);
        return info;
    }

    public static NsdManager.DiscoveryListener discovery(HomeActivity activity) {
        List<NsdManager.DiscoveryListener> listeners = shadowOf(activity.nsdManager).getDiscoveryListeners(TYPE);
        // Takes the most recently registered listener, or null when the app registered none for
        // TYPE.
        return listeners == null || listeners.isEmpty() ? null : listeners.get(listeners.size() - 1);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Announces the server as a service, resolves it to this server and waits for the app to connect. */
    public void connect(HomeActivity activity, String name) throws Exception {
        NsdServiceInfo info = service(name, TYPE);
        discovery(activity).onServiceFound(info);
        idle();
        pick(activity, 0);
        resolve(activity, info);
    }

    /** Taps row position of the connecting dialog's list. */
    public static void pick(HomeActivity activity, int position) {
        android.widget.ListView list = devicesList(activity);
        list.performItemClick(list.getChildAt(position), position, position);
    }

    public static android.widget.ListView devicesList(HomeActivity activity) {
        android.widget.ListView list = activity.connectingFragment.mView.findViewById(R.id.devicesList);
        // Measuring and laying out the list gives it child views, which pick needs before
        // getChildAt can return a row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    public void resolve(HomeActivity activity, NsdServiceInfo info) throws Exception {
        info.setHost(server.getInetAddress());
        info.setPort(server.getLocalPort());
        // The copy keeps the loop valid if a listener registers or unregisters during
        // onServiceResolved.
        for (NsdManager.ResolveListener l : new ArrayList<>(shadowOf(activity.nsdManager).getResolveListeners(info))) {
            l.onServiceResolved(info);
        }
        // Blocks this thread until the app connects (5 s limit), then idles until the app has
        // stored its socket.
        accept();
        waitFor(() -> activity.socket != null);
        idle();
    }

    public void accept() throws Exception {
        peer = server.accept();
        // Reads give up after 3 s, which line() turns into null.
        peer.setSoTimeout(3000);
        in = new BufferedReader(new InputStreamReader(peer.getInputStream()));
        out = new PrintWriter(peer.getOutputStream(), true);
    }

    /** The next line the app sent, or null when none comes within the timeout. */
    public String line() throws Exception {
        try {
            return in.readLine();
        } catch (SocketTimeoutException e) {
            return null;
        }
    }

    /** Reads lines until one starts with prefix; returns it, or null on timeout. */
    public String lineStarting(String prefix) throws Exception {
        for (String l = line(); l != null; l = line()) {
            if (l.startsWith(prefix)) return l;
        }
        return null;
    }

    public void send(String line) {
        out.println(line);
    }

    public static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Runs at most 300 rounds of a 10 ms sleep plus idle, about 3 s in all. It never asserts,
        // so callers check the outcome themselves.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        idle();
    }

    @Override
    public void close() throws Exception {
        if (peer != null) peer.close();
        server.close();
    }
}
