/*
 * Robolectric tests that drive HomeActivity's service discovery and connection against a Prompter
 * peer. The tests call the NsdManager discovery callbacks by hand and then check the device list.
 * A Prompter resolves or accepts the connection and reads the lines the activity sends. Connecting
 * and dropping happen off the main looper, so each check first waits with Prompter.waitFor on the
 * same condition. Each Prompter lives in try-with-resources, so its peer is closed when the test
 * ends.
 */
package com.welterex.nanotelprompterremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.nsd.NsdManager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {

    /**
     * Returns the status label's text, which holds the connected service's name or the searching
     * string.
     */
    private static String status(HomeActivity activity) {
        return ((TextView) activity.findViewById(R.id.statusLabel)).getText().toString();
    }

    @Test
    public void foundServiceIsListedOncePickedConnectedAndCommandsArrive() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Prompter.idle();
        // The connecting dialog fragment is already shown after setup, before any service has been
        // found.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("connecting_fragment") != null);
        NsdManager.DiscoveryListener discovery = Prompter.discovery(activity);
        discovery.onServiceFound(Prompter.service("Stage", Prompter.TYPE));
        // A second announcement of the same name must not add a second row.
        discovery.onServiceFound(Prompter.service("Stage", Prompter.TYPE));
        // A service of another type is ignored.
        discovery.onServiceFound(Prompter.service("Printer", "_ipp._tcp."));
        discovery.onServiceFound(Prompter.service("Studio", Prompter.TYPE));
        // Studio is found and then lost, so the list ends with the single row "Stage" checked
        // below.
        discovery.onServiceLost(Prompter.service("Studio", Prompter.TYPE));
        // Runs queued main-thread work so that the list reflects all five callbacks before it is
        // read.
        Prompter.idle();
        ListView list = Prompter.devicesList(activity);
        assertEquals(1, list.getCount());
        assertEquals("Stage", ((TextView) list.getChildAt(0)).getText().toString());

        // a command before the connection is dropped
        activity.sendCommand("early");
        try (Prompter prompter = new Prompter()) {
            // a failed resolve leaves the dialog open
            activity.connectionListener.onResolveFailed(activity.devices.get(0), NsdManager.FAILURE_INTERNAL_ERROR);
            Prompter.idle();
            assertTrue(activity.getSupportFragmentManager().findFragmentByTag("connecting_fragment") != null);
            // The failure opens no socket, so the user can pick again from the same dialog.
            assertNull(activity.socket);
            Prompter.pick(activity, 0);
            // Resolves the picked device to this prompter, which lets the connection complete off
            // the main thread.
            prompter.resolve(activity, activity.devices.get(0));
            Prompter.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("connecting_fragment") == null);
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("connecting_fragment"));
            assertEquals("Stage", status(activity));
            activity.sendCommand("b");
            // Only "b" reaches the peer, because "early" was sent while there was no socket.
            assertEquals("b", prompter.line());
        }
    }

    @Test
    public void peerCloseSearchesAgainAndStopSendsDisconnect() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        // The status text expected whenever the app has no connection.
        String searching = activity.getString(R.string.status_searching);
        try (Prompter prompter = new Prompter()) {
            prompter.connect(activity, "Stage");
            // connected: discovery is stopped (by the reader thread, after the socket is set)
            Prompter.waitFor(() -> Prompter.discovery(activity) == null);
            assertNull(Prompter.discovery(activity));
            // Closing the peer's end makes the app drop the connection, start discovery again and
            // show the searching status.
            prompter.peer.close();
            Prompter.waitFor(() -> Prompter.discovery(activity) != null);
            assertTrue(Prompter.discovery(activity) != null);
            assertEquals(searching, status(activity));

            // the service is announced again under the chosen name: the app reconnects on its own
            Prompter.discovery(activity).onServiceFound(Prompter.service("Stage", Prompter.TYPE));
            prompter.accept();
            Prompter.waitFor(() -> "Stage".equals(status(activity)));
            assertEquals("Stage", status(activity));

            // Keeps the reader thread before stopping, so the test can join that exact thread
            // afterwards.
            Thread reader = activity.connectThread;
            // Stopping the activity sends "Disconnect" to the peer before the reader ends.
            controller.pause().stop();
            assertEquals("Disconnect", prompter.line());
            // The join is bounded to three seconds so that a reader that hangs cannot block the
            // test run.
            reader.join(3000);
            Prompter.idle();
            assertEquals(searching, status(activity));

            // starting again reconnects to the chosen service
            controller.start();
            prompter.accept();
            Prompter.waitFor(() -> "Stage".equals(status(activity)));
            assertEquals("Stage", status(activity));
        }
    }
}
