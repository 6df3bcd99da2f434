/*
 * Runs the app against TeleprompterServer in the same JVM instead of Prompter's ServerSocket,
 * filling in the NSD answer by hand with the port that start returned. All results go to standard
 * output, and nothing is asserted, so the run only fails on an exception or a null listener.
 */
package com.welterex.nanotelprompterremote;

import android.net.nsd.NsdServiceInfo;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;

import teleprompter.TeleprompterServer;

/**
 * The start: `mvn -B test -Dtest=StartApp` (surefire does not pick this class up by itself). Plays the host's part
 * only: starts the teleprompter stand-in on 127.0.0.1, reports it over Robolectric's NSD shadow, picks it in the
 * connecting dialog as a user would, runs the main looper and prints the status line and the tabs.
 * -Dstart.seconds=N keeps the app running N seconds (default 3) while the stand-in prints what it receives.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The returned port is the one the resolved service points at below.
        int port = TeleprompterServer.start(0);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Prompter.idle();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        for (int i = 0; i < activity.pagerAdapter.getCount(); i++) {
            System.out.println("tab " + i + ": " + tabs.getTabAt(i).view.getText());
        }
        System.out.println("licence dialog showing: "
                + (org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null));

        NsdServiceInfo info = Prompter.service("Teleprompter stand-in", Prompter.TYPE);
        Prompter.discovery(activity).onServiceFound(info);
        Prompter.idle();
        Prompter.pick(activity, 0);
        info.setHost(InetAddress.getByName("127.0.0.1"));
        info.setPort(port);
        // Iterates the shadow's list directly, where Prompter.resolve copies it first.
        for (android.net.nsd.NsdManager.ResolveListener l
                : org.robolectric.Shadows.shadowOf(activity.nsdManager).getResolveListeners(info)) {
            l.onServiceResolved(info);
        }
        Prompter.waitFor(() -> activity.socket != null);
        activity.sendCommand("g");
        // start.seconds is an Integer system property. With the default 3, the loop runs for about
        // 3000 ms, idling every 50 ms so that replies reach the UI.
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("start.seconds", 3);
        while (System.currentTimeMillis() < end) {
            Prompter.idle();
            Thread.sleep(50);
        }
        System.out.println("status: " + ((TextView) activity.findViewById(R.id.statusLabel)).getText());
    }
}
