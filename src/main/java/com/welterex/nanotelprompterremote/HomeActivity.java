/*
 * Runs the remote's main screen and its link to a prompter found on the local network by DNS-SD
 * discovery of "_nanoRemote._tcp." services. onCreate picks the theme, loads licence state through
 * a cipher pair and starts the licence check, then builds a four-tab pager. onStart either
 * connects to a service already held or starts a fresh search through reconnect(), and onStop
 * tears the link down through disconnect(). The volume keys send short command strings through
 * sendCommand, and each command runs on its own thread over the shared socket. Status updates go
 * through showStatus, which posts them to the main-thread handler.
 */
package com.welterex.nanotelprompterremote;

import app.compat.TaggedWrapper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;

import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.VectorEnabledTintResources;
import androidx.collection.ArraySet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.android.material.color.DynamicColors;
import com.google.android.material.tabs.TabLayout;

import app.colorsettings.AppSecrets;
import app.colorsettings.ActivityTask;
import app.colorsettings.ColorSettingsFragment;
import app.colorsettings.ConnectingFragment;
import app.colorsettings.ConnectionListener;
import app.colorsettings.SettingsStore;
import app.colorsettings.ServiceDiscoveryListener;
import app.colorsettings.UiUpdateTask;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import pages.HomePagerAdapter;

import core.ConnectionRunnable;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int DEFAULT_FLAG = 0x0;
    public NsdManager nsdManager;
    public ServiceDiscoveryListener discoveryListener;
    public TextView statusView;
    public SettingsStore settings;
    /**
     * connectThread runs listenThread's runnable (see onStart); disconnect() interrupts both and
     * drops the references.
     */
    public Thread listenThread, connectThread;
    /**
     * Set true by onStart() and disconnect(); while it is true, restartDiscovery() returns without
     * doing anything.
     */
    public boolean disconnecting;
    /**
     * Shared by sendCommand(), disconnect() and restartDiscovery(); this class closes it but
     * leaves the reference assigned.
     */
    public Socket socket;
    /**
     * Created on the main thread in onCreate(), so everything posted to it, status updates
     * included, runs on the main looper.
     */
    public Handler handler;
    public int statusColor;
    public ConnectingFragment connectingFragment;
    public String statusText = "";
    /**
     * Cleared by reconnect() before each new search; deviceAdapter is built over this same list.
     */
    public ArrayList<NsdServiceInfo> devices;
    public DeviceAdapter deviceAdapter;
    /**
     * Null means there is no service to reuse: reconnect() clears it, and onStart() then searches
     * instead of connecting directly.
     */
    public NsdServiceInfo serviceInfo;
    public InetAddress address;
    public int currentTheme;
    public int port;
    public ConnectionListener connectionListener;
    public Fragment fragment;

    public CustomViewPager viewPager;
    public HomePagerAdapter pagerAdapter;
    public ScriptsListFragment scriptsFragment;
    public ColorSettingsFragment scriptsPage;

    @Override
    public void onClick(View v) {
        // Only the reconnect button is registered with this listener (in onCreate); clicks from
        // any other view are ignored.
        if(v.getId() == R.id.reconnect)
            reconnect();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate() and setContentView() so inflated views use
        // it; only a stored SELECTED_THEME of 2 calls setTheme with the dark theme, and any other
        // value (0 when unset) keeps the activity's existing theme.
        currentTheme = R.style.AppTheme;
        if (getSharedPreferences("THEME", Context.MODE_PRIVATE).getInt("SELECTED_THEME", 0) == 2) {
            currentTheme = R.style.AppThemeDark;
            setTheme(currentTheme);
        }
        // When dynamic colours are available, the overlay named by that attribute is applied to
        // the activity theme and, if a decor view already exists, to its context's theme as well;
        // a resource id of 0 means there is no overlay and leaves both themes untouched.
        if (DynamicColors.isDynamicColorAvailable()) {
            TypedArray typedArray = obtainStyledAttributes(DynamicColors.a);
            int themeResId = typedArray.getResourceId(0, 0);
            typedArray.recycle();
            if (themeResId != 0) {
                getTheme().applyStyle(themeResId, true);

                Window window = getWindow();
                Context windowContext = window != null ? window.peekDecorView() == null ? null : window.peekDecorView().getContext() : null;
                Resources.Theme windowTheme = windowContext != null ? windowContext.getTheme() : null;
                if (windowTheme != null) {
                    windowTheme.applyStyle(themeResId, true);
                }
            }
        }
        super.onCreate(savedInstanceState);
        // The helper gets the activity, a main-thread handler and a callback before checkLicense()
        // runs at the end of this setup.
        AppSecrets idk = new AppSecrets();
        idk.activity = this;
        idk.handler = new Handler();
        // Joined to the package name below as the password for key derivation, so the derived key
        // differs from device to device.
        String deviceId = Settings.Secure
                .getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        idk.callback = new TaggedWrapper(25, idk);
        Object checkerState = T0.d_2.j;

        T0.a_2 cipherHolder1 = new T0.a_2();
        try {
            // Both ciphers share one AES key derived by PBE with 1024 iterations and a 256-bit
            // length from the package name plus ANDROID_ID, salted with AppSecrets.SALT, and both
            // use the same IV.
            SecretKeyFactory factory = SecretKeyFactory
                    .getInstance("PBEWITHSHAAND256BITAES-CBC-BC");
            String packageName = getPackageName();
            SecretKey key = factory.generateSecret(new PBEKeySpec(
                    (packageName + deviceId).toCharArray(), AppSecrets.SALT,
                    1024, 256));
            SecretKey tmp = new SecretKeySpec(key.getEncoded(), "AES");
            cipherHolder1.a = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipherHolder1.a.init(Cipher.ENCRYPT_MODE, tmp, new IvParameterSpec(T0.a_2.c));
            cipherHolder1.b = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipherHolder1.b.init(Cipher.DECRYPT_MODE, tmp, new IvParameterSpec(T0.a_2.c));
        } catch (GeneralSecurityException e) {
            // The activity cannot continue without these algorithms, so creation fails with an
            // unchecked exception that keeps the cause.
            throw new RuntimeException("Invalid environment", e);
        }

        T0.g state = new T0.g();
        state.e = 0L;

        // Licence state is kept in its own private preferences file and read through prefs1, which
        // holds the cipher pair built above.
        SharedPreferences prefs = getSharedPreferences(
                "com.google.android.vending.licensing.ServerManagedPolicy",
                Context.MODE_PRIVATE);

        O.h_2 prefs1 = new O.h_2(prefs, cipherHolder1);

        state.h = prefs1;
        // Every value comes back as a string and is parsed here, so a stored value that is not
        // numeric throws NumberFormatException during onCreate.
        state.f = Integer.parseInt(prefs1.v("lastResponse", Integer.toString(291)));
        state.a = Long.parseLong(prefs1.v("validityTimestamp", "0"));
        state.b = Long.parseLong(prefs1.v("retryUntil", "0"));
        state.c = Long.parseLong(prefs1.v("maxRetries", "0"));
        state.d = Long.parseLong(prefs1.v("retryCount", "0"));
        state.g = prefs1.v("licensingUrl", null);

        // Stored in a static field, and assigned before checkLicense() is called on the next line.
        AppSecrets.licenseChecker = new T0.d_2(this, state);

        idk.checkLicense();
        // Keeps the display on for as long as this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        devices = new ArrayList<>();
        settings = new SettingsStore(this);
        ArraySet sharedSet = AppCompatDelegate.b;
        int sharedFlag = VectorEnabledTintResources.a;
        // Built over the same devices list that reconnect() clears before each search.
        deviceAdapter = new DeviceAdapter(this, 0, devices);
        getSupportFragmentManager();
        // One dialog instance is kept for the activity's lifetime; reconnect() attaches it only
        // when no fragment is registered under its tag.
        connectingFragment = new ConnectingFragment();
        setContentView(R.layout.activity_home);
        findViewById(R.id.reconnect).setOnClickListener(this);

        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPagingEnabled(false);
        // With four pages, a limit of 5 covers the three neighbours of any page, so every page
        // stays created; showTutorial depends on this to find views on pages that are not showing.
        viewPager.setOffscreenPageLimit(5);

        scriptsPage = (ColorSettingsFragment) pagerAdapter.getItem(2);

        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Exactly four tabs are assumed; getTabAt returns null for an index that does not exist,
        // and the next call would then throw.
        tabLayout.getTabAt(0).setIcon(R.drawable.ic_tab_remote);
        tabLayout.getTabAt(1).setIcon(R.drawable.ic_tab_scripts);
        tabLayout.getTabAt(2).setIcon(R.drawable.ic_tab_display);
        tabLayout.getTabAt(3).setIcon(R.drawable.ic_tab_settings);

        statusView = findViewById(R.id.statusLabel);
        // The first status shown has empty text in the connected colour.
        statusColor = ContextCompat.getColor(this, R.color.status_connected);
        // Must exist before the showStatus() call below, which posts through it.
        handler = new Handler();
        showStatus(statusText, statusColor);
        nsdManager = (NsdManager) getSystemService(Context.NSD_SERVICE);
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The stored action number picks the command, and both switch tables must stay identical;
        // a number outside 0 to 6 sends nothing, but the key is still consumed, so the volume keys
        // never change the system volume while this activity has focus.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            switch (settings.volumeUpAction) {
                case 0:
                    sendCommand("a");
                    break;
                case 1:
                    sendCommand("d");
                    break;
                case 2:
                    sendCommand("f");
                    break;
                case 3:
                    sendCommand("b");
                    break;
                case 4:
                    sendCommand("c");
                    break;
                case 5:
                    sendCommand("nh");
                    break;
                case 6:
                    sendCommand("ph");
                    break;
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            switch (settings.volumeDownAction) {
                case 0:
                    sendCommand("a");
                    break;
                case 1:
                    sendCommand("d");
                    break;
                case 2:
                    sendCommand("f");
                    break;
                case 3:
                    sendCommand("b");
                    break;
                case 4:
                    sendCommand("c");
                    break;
                case 5:
                    sendCommand("nh");
                    break;
                case 6:
                    sendCommand("ph");
                    break;
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Actions 1 and 2 are the only ones with a release step: the press sends "d" or "f", and
        // letting go sends "e". These cases must match onKeyDown. Unlike onKeyDown, the release
        // event is always passed on to super.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            switch (settings.volumeUpAction) {
                case 1:
                case 2:
                    sendCommand("e");
                    break;
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            switch (settings.volumeDownAction) {
                case 1:
                case 2:
                    sendCommand("e");
                    break;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final void onStart() {
        super.onStart();
        disconnecting = true;
        showStatus(getString(R.string.status_searching), getResources().getColor(R.color.status_searching));
        // A service kept from an earlier session is connected to directly; on the first start
        // serviceInfo is still null, so a new search runs instead.
        if (nsdManager != null && serviceInfo != null) {
            listenThread = new Thread(new ConnectionRunnable(this));
            // Thread is itself a Runnable, so connectThread runs the ConnectionRunnable through
            // listenThread.run(); listenThread is never started on its own.
            connectThread = new Thread(listenThread);
            connectThread.start();
        } else {
            reconnect();
        }
    }

    @Override
    public final void onStop() {
        try {
            // stopServiceDiscovery throws when the listener is null or not registered, for example
            // when no search is running; that exception is ignored so disconnect() still runs.
            nsdManager.stopServiceDiscovery(discoveryListener);
        } catch (Exception e) {}
        disconnect();
        super.onStop();
    }

    /**
     * "Disconnect" is written, on a thread that is waited for (no network on the main thread), before
     * the socket is closed; a closed socket gets nothing.
     */
    public final void disconnect() {
        // The status returns to "searching" at once, even when no socket was open.
        showStatus(getResources().getString(R.string.status_searching), getResources().getColor(R.color.status_searching));
        disconnecting = true;
        if (socket != null && socket.isConnected() && !socket.isClosed()) {
            Thread farewell = new Thread(new ConnectionRunnable(this, "Disconnect", 5, false));
            farewell.start();
            try {
                // Waits at most 1000 ms for the farewell, since onStop() calls this on the main
                // thread.
                farewell.join(1000);
            } catch (InterruptedException e) {}
        }

        // The threads are interrupted only after the farewell has had its chance. The socket is
        // closed last, which also wakes any thread blocked reading from it with a SocketException.
        if (listenThread != null) {
            listenThread.interrupt();
            listenThread = null;
        }
        if (connectThread != null) {
            connectThread.interrupt();
            connectThread = null;
        }
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public final void restartDiscovery() {
        // Returns at once while disconnecting is true, so a new search cannot start after
        // disconnect() or onStart() has set the flag.
        if (disconnecting) {
            return;
        }
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (connectThread != null) {
            connectThread.interrupt();
            connectThread = null;
        }
        showStatus(getString(R.string.status_searching), getResources().getColor(R.color.status_searching));
        // The old listener is unregistered first because NsdManager rejects a listener that is
        // already in use, and new listener objects are made for the new search. Failures in either
        // call are ignored, and the status stays at "searching".
        try {
            nsdManager.stopServiceDiscovery(discoveryListener);
        } catch (Exception e) {}
        connectionListener = new ConnectionListener(this);
        discoveryListener = new ServiceDiscoveryListener(this);
        try {
            nsdManager.discoverServices("_nanoRemote._tcp.", NsdManager.PROTOCOL_DNS_SD, discoveryListener);
        } catch (Exception e) {}
    }

    public final void reconnect() {
        // Drops any current link first, then starts a fresh DNS-SD search with an empty device
        // list.
        disconnect();
        nsdManager = (NsdManager) getSystemService(Context.NSD_SERVICE);
        devices.clear();
        handler.post(new ActivityTask(this, 0));
        // Cleared so that the next onStart() searches instead of reusing this service.
        serviceInfo = null;
        try {
            nsdManager.stopServiceDiscovery(discoveryListener);
        } catch (Exception e) {}
        connectionListener = new ConnectionListener(this);
        discoveryListener = new ServiceDiscoveryListener(this);
        // Unlike in restartDiscovery(), this call is not wrapped in a try, so a failure to start
        // discovery reaches the caller.
        nsdManager.discoverServices("_nanoRemote._tcp.", NsdManager.PROTOCOL_DNS_SD, discoveryListener);
        // The tag check keeps repeated presses of reconnect from attaching a second copy of the
        // same dialog.
        if (((ConnectingFragment) getSupportFragmentManager().findFragmentByTag("connecting_fragment")) == null) {
            // Shows the connecting dialog by adding it in a new transaction
            DialogFragment dialog = connectingFragment;
            FragmentManager manager = getSupportFragmentManager();
            // The two flags are set the way DialogFragment.show() sets them, so the fragment
            // counts as shown and not dismissed. commitInternal(false) is a normal commit that
            // does not allow state loss, so it throws IllegalStateException once the activity's
            // state has been saved.
            dialog.mDismissed = false;
            dialog.mShownByMe = true;
            BackStackRecord transaction = new BackStackRecord(manager);
            transaction.doAddOp(0, dialog, "connecting_fragment", 1);
            transaction.commitInternal(false);
        }
    }

    public final void showTutorial() {
        Log.e("SHOWTUTORIAL", "showTutorial");
        // Moves to the first page so the reconnect target is on screen; each optional step is
        // added only when findViewById finds its view, which relies on the pager keeping every
        // page created.
        viewPager.setCurrentItem(0);
        TabLayout tabLayout1 = findViewById(R.id.tabs);
        ArrayList<TapTarget> tutorial = new ArrayList<>();
        TapTarget reconnectStep = new TapTarget(findViewById(R.id.reconnect), getString(R.string.tut_reconnect), null);
        reconnectStep.outerCircleColorRes = R.color.tutorial_background;
        reconnectStep.titleTextColorRes = R.color.tutorial_text;
        reconnectStep.descriptionTextColorRes = R.color.tutorial_text;
        reconnectStep.j = true;
        reconnectStep.i = 1;
        tutorial.add(reconnectStep);
        if (findViewById(R.id.remove_scheduled_NetSettings_layout) != null) {
            TapTarget netSettingsStep = new TapTarget(findViewById(R.id.remove_scheduled_NetSettings_layout), "",
                    getString(R.string.tut_network));
            netSettingsStep.outerCircleColorRes = R.color.tutorial_background;
            netSettingsStep.titleTextColorRes = R.color.tutorial_text;
            netSettingsStep.descriptionTextColorRes = R.color.tutorial_text;
            netSettingsStep.targetCircleColorRes = R.color.tutorial_text;
            netSettingsStep.icon(getResources().getDrawable(R.drawable.ic_tut_network));
            netSettingsStep.j = true;
            netSettingsStep.i = 2;
            tutorial.add(netSettingsStep);
        }
        if (findViewById(R.id.maximized_colors) != null) {
            TapTarget maximizedColorsStep = new TapTarget(findViewById(R.id.maximized_colors), "",
                    getString(R.string.tut_colors));
            maximizedColorsStep.outerCircleColorRes = R.color.tutorial_background;
            maximizedColorsStep.titleTextColorRes = R.color.tutorial_text;
            maximizedColorsStep.descriptionTextColorRes = R.color.tutorial_text;
            maximizedColorsStep.targetCircleColorRes = R.color.tutorial_target;
            maximizedColorsStep.icon(getResources().getDrawable(R.drawable.ic_tut_colors));
            maximizedColorsStep.j = true;
            maximizedColorsStep.i = 3;
            tutorial.add(maximizedColorsStep);
        }
        if (findViewById(R.id.minimized_colors) != null) {
            TapTarget minimizedColorsStep = new TapTarget(findViewById(R.id.minimized_colors), "",
                    getString(R.string.tut_colors));
            minimizedColorsStep.outerCircleColorRes = R.color.tutorial_background;
            minimizedColorsStep.titleTextColorRes = R.color.tutorial_text;
            minimizedColorsStep.descriptionTextColorRes = R.color.tutorial_text;
            minimizedColorsStep.targetCircleColorRes = R.color.tutorial_target;
            minimizedColorsStep.icon(getResources().getDrawable(R.drawable.ic_tut_colors));
            minimizedColorsStep.i = 3;
            tutorial.add(minimizedColorsStep);
        }
        if (findViewById(R.id.scroll_speed) != null) {
            TapTarget scrollSpeedStep = new TapTarget(findViewById(R.id.scroll_speed), "",
                    getString(R.string.tut_scroll_speed));
            scrollSpeedStep.outerCircleColorRes = R.color.tutorial_background;
            scrollSpeedStep.titleTextColorRes = R.color.tutorial_text;
            scrollSpeedStep.descriptionTextColorRes = R.color.tutorial_text;
            scrollSpeedStep.targetCircleColorRes = R.color.tutorial_target;
            scrollSpeedStep.icon(getResources().getDrawable(R.drawable.ic_tut_speed));
            scrollSpeedStep.i = 4;
            tutorial.add(scrollSpeedStep);
        }
        if (findViewById(R.id.clear_scripts) != null) {
            TapTarget clearScriptsStep = new TapTarget(findViewById(R.id.clear_scripts), "",
                    getString(R.string.tut_clear_scripts));
            clearScriptsStep.outerCircleColorRes = R.color.tutorial_background;
            clearScriptsStep.targetCircleColorRes = R.color.tutorial_target;
            clearScriptsStep.icon(getResources().getDrawable(R.drawable.ic_tut_clear));
            clearScriptsStep.titleTextColorRes = R.color.tutorial_text;
            clearScriptsStep.descriptionTextColorRes = R.color.tutorial_text;
            clearScriptsStep.i = 5;
            tutorial.add(clearScriptsStep);
        }
        // The save step, like the reconnect step and the three tab steps, is added with no check
        // that its view exists.
        TapTarget step = new TapTarget(findViewById(R.id.save_setting), "",
                getString(R.string.tut_save));
        step.outerCircleColorRes = R.color.tutorial_background;
        step.titleTextColorRes = R.color.tutorial_text;
        step.descriptionTextColorRes = R.color.tutorial_text;
        step.targetCircleColorRes = R.color.tutorial_target;
        step.icon(getResources().getDrawable(R.drawable.ic_tut_save));
        step.i = 6;
        tutorial.add(step);
        TapTarget tab1Step = new TapTarget(tabLayout1.getTabAt(1).view, "", getString(R.string.tut_scripts));
        tab1Step.outerCircleColorRes = R.color.tutorial_background;
        tab1Step.titleTextColorRes = R.color.tutorial_text;
        tab1Step.descriptionTextColorRes = R.color.tutorial_text;
        tab1Step.j = true;
        tab1Step.i = 7;
        tutorial.add(tab1Step);
        TapTarget tab2Step = new TapTarget(tabLayout1.getTabAt(2).view, "", getString(R.string.tut_display));
        tab2Step.outerCircleColorRes = R.color.tutorial_background;
        tab2Step.titleTextColorRes = R.color.tutorial_text;
        tab2Step.descriptionTextColorRes = R.color.tutorial_text;
        tab2Step.j = true;
        tab2Step.i = 8;
        tutorial.add(tab2Step);
        TapTarget tab3Step = new TapTarget(tabLayout1.getTabAt(3).view, "", getString(R.string.tut_settings));
        tab3Step.outerCircleColorRes = R.color.tutorial_background;
        tab3Step.titleTextColorRes = R.color.tutorial_text;
        tab3Step.descriptionTextColorRes = R.color.tutorial_text;
        tab3Step.j = true;
        tab3Step.i = 9;
        tutorial.add(tab3Step);
        TapTargetSequence builder = new TapTargetSequence(this);
        builder.targets.addAll(tutorial);
        // A cancelled target, including a tap on its outer circle, moves the tour on to the next
        // target instead of ending it.
        builder.considerOuterCircleCanceled = true;
        builder.continueOnCancel = true;
        builder.listener = new TaggedWrapper(26, this);
        // Started by hand: showNext() runs only for a non-empty list on a sequence that is not
        // already running, and the sequence moves on by itself from there.
        if (!builder.targets.isEmpty() && !builder.active) {
            builder.active = true;
            builder.showNext();
        }
    }

    public final void vibrate2() {
        // Does nothing when vibration is turned off in settings; on API 26 and later the effect
        // comes from J.d_2.b(), and older versions use the deprecated 10 ms one-shot vibrate.
        if (settings.vibrationDisabled)
            return;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(J.d_2.b());
        } else {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            //noinspection deprecation
            v.vibrate(10);
        }
    }

    public final void sendCommand(String command) {
        // A command is dropped without notice unless a socket exists and is connected and bound.
        // Each accepted command starts two threads, ActivityTask with code 1 and a
        // ConnectionRunnable for the command, so network work stays off the calling thread, and
        // two quick commands run with no set order between them.
        if (socket != null) {
            if (socket.isConnected()
                    && socket.isBound()) {
                new Thread(new ActivityTask(this, 1)).start();

                Log.e("LOG_TAG", "connected");
                try {
                    Thread commandThread = new Thread(new ConnectionRunnable(this, command, 5, false));
                    commandThread.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void showStatus(String string, int color) {
        // The update is posted to the main-thread handler, so worker threads can call this; the
        // view changes later on the main looper, not before this method returns.
        handler.post(new UiUpdateTask(this, string, color, 0));
    }
}
