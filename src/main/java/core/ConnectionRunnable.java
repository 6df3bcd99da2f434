/*
 * Bundles several unrelated deferred jobs into one Runnable, chosen by taskId: tracking and
 * unregistering activity-recreation callbacks, calling a reflected stop method, delivering a
 * typeface or font result, and sending one line over a HomeActivity socket. It also opens that
 * socket and reads commands from it, captures a tutorial target's screen bounds and snapshot, and
 * re-posts a swipe-dismiss settle step. Each constructor fixes taskId and fills target and
 * payload, and run() casts them to whatever that case expects, so a taskId paired with the wrong
 * objects fails with ClassCastException. The connection case replaces payload with the Socket it
 * opens, and its read loop reads from that field.
 */
package core;

import app.tasks.DelayedRunnable;

import views.ViewAnimations;
import views.ViewCompatState;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;

import app.compat.TaggedWrapper;

import com.welterex.nanotelprompterremote.HomeActivity;
import com.welterex.nanotelprompterremote.ScriptsListFragment;
import com.google.android.material.behavior.SwipeDismissBehavior;

import fonts.FontResultReceiver;

import app.colorsettings.ConnectingFragment;
import app.colorsettings.PanelController;
import app.colorsettings.Script;
import app.colorsettings.SettingsLoader;

import app.tutorial.TutorialStep;

import typeface.TypefaceCallback;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.WeakHashMap;

public final class ConnectionRunnable implements Runnable {
    /**
     * Object the selected job acts on; its expected type depends entirely on taskId.
     */
    public final Object target;
    /**
     * Not final because the connection job (taskId 6) overwrites it with the opened Socket before
     * reading from it.
     */
    public Object payload;
    public final int taskId;

    /**
     * Argument order here is payload first, then target, which is the reverse of the four-argument
     * constructor.
     */
    public ConnectionRunnable(Object obj, Object obj2, int i10) {
        this.taskId = i10;
        this.payload = obj;
        this.target = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Cases 0 to 7 are explicit, and every other taskId, including 8 from the swipe
        // constructor, takes the default branch.
        int i11 = this.taskId;
        Object obj = this.target;
        switch (i11) {
            case 0:
                ((RecreateCallbacks) this.payload).token = obj;
                return;
            case 1:
                ((Application) obj).unregisterActivityLifecycleCallbacks((RecreateCallbacks) this.payload);
                return;
            case 2:
                try {
                    // Prefers the overload that also takes a reason string and falls back to the
                    // two-argument stop method when it is absent.
                    Method method = RecreateHelper.stopMethodWithReason;
                    Object obj2 = this.payload;
                    if (method != null) {
                        method.invoke(obj, obj2, Boolean.FALSE, "AppCompat recreation");
                        return;
                    } else {
                        RecreateHelper.stopMethod.invoke(obj, obj2, Boolean.FALSE);
                        return;
                    }
                } catch (RuntimeException e10) {
                    // Only an exception of exactly RuntimeException whose message begins with
                    // "Unable to stop" is rethrown; subclasses, null messages and other messages
                    // are silently dropped.
                    if (e10.getClass() != RuntimeException.class || e10.getMessage() == null || !e10.getMessage().startsWith("Unable to stop")) {
                        return;
                    }
                    throw e10;
                } catch (Throwable th2) {
                    // Anything else, including the InvocationTargetException that reflection wraps
                    // around a thrown error, is logged and ignored.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th2);
                    return;
                }
            case 3:
                TypefaceCallback typefaceCallback = (TypefaceCallback) ((TaggedWrapper) this.payload).value;
                // The wrapper's value may be null, in which case the typeface is simply not
                // delivered.
                if (typefaceCallback != null) {
                    typefaceCallback.onTypefaceReady((Typeface) obj);
                    return;
                }
                return;
            case 4:
                ((FontResultReceiver) this.payload).deliver(obj);
                return;
            case 5:
                HomeActivity homeActivity = (HomeActivity) obj;
                PrintWriter printWriter = null;
                try {
                    // The writer is built per message with autoflush on, so println pushes the
                    // line to the socket at once.
                    printWriter = new PrintWriter(new BufferedWriter(new OutputStreamWriter(homeActivity.socket.getOutputStream())), true);
                } catch (IOException e11) {
                    e11.printStackTrace();
                }
                try {
                    printWriter.println((String) this.payload);
                    // checkError reports an earlier write failure; a failed send restarts service
                    // discovery instead of retrying.
                    if (printWriter.checkError()) {
                        homeActivity.restartDiscovery();
                        return;
                    }
                    return;
                } catch (Exception unused) {
                    homeActivity.restartDiscovery();
                    return;
                }
            case 6:
                HomeActivity homeActivity2 = (HomeActivity) obj;
                try {
                    InetAddress byName = InetAddress.getByName(homeActivity2.address.getHostAddress());
                    int i12 = HomeActivity.DEFAULT_FLAG;
                    Log.e("LOG_TAG", byName.toString().substring(1));
                    // The Socket constructor connects immediately and throws IOException on
                    // failure, which sends control to restartDiscovery.
                    Socket socket = new Socket(byName.toString().substring(1), homeActivity2.port);
                    this.payload = socket;
                    // spins until the socket is both bound and connected
                    while (true) {
                        if (socket.isBound() && socket.isConnected()) {
                            break;
                        } else if (!socket.isBound()) {
                            Log.e("TAG", "Disconnected");
                        }
                    }
                    // The socket is published to the activity only after it is connected, so sends
                    // issued earlier find the previous value.
                    homeActivity2.socket = socket;
                    homeActivity2.showStatus(homeActivity2.statusText, homeActivity2.statusColor);
                } catch (UnknownHostException e12) {
                    e12.printStackTrace();
                    homeActivity2.restartDiscovery();
                    return;
                } catch (IOException e13) {
                    e13.printStackTrace();
                    homeActivity2.restartDiscovery();
                    return;
                }
                try {
                    // Any exception while dismissing the dialog or stopping discovery is ignored,
                    // so the read loop below still starts.
                    ConnectingFragment connectingFragment = (ConnectingFragment) homeActivity2.getSupportFragmentManager().findFragmentByTag("connecting_fragment");
                    if (connectingFragment != null) {
                        connectingFragment.dismissInternal(false, false);
                    }
                    homeActivity2.nsdManager.stopServiceDiscovery(homeActivity2.discoveryListener);
                } catch (Exception unused2) {
                }
                try {
                    BufferedReader reader = null;
                    // Runs until this thread is interrupted, handling one newline-terminated
                    // command per pass.
                    while (!Thread.currentThread().isInterrupted()) {
                        homeActivity2.disconnecting = false;
                        if (reader == null) {
                            // The reader is created once, over the socket stored in payload, and
                            // reused for every line.
                            reader = new BufferedReader(new InputStreamReader(((Socket) this.payload).getInputStream()));
                        }
                        String line = reader.readLine();
                        // A null line means the peer closed the stream; either that or an explicit
                        // "Disconnect" ends the loop and restarts discovery.
                        if (line == null || "Disconnect".contentEquals(line)) {
                            Thread.currentThread().interrupt();
                            homeActivity2.restartDiscovery();
                            return;
                        } else if (line.startsWith("!!scripts")) {
                            // Scripts are parsed on this reader thread, and only the list refresh
                            // is posted to the fragment's view.
                            Script.parseScripts(line);
                            ScriptsListFragment scriptsListFragment = homeActivity2.scriptsFragment;
                            if (scriptsListFragment != null) {
                                View scriptsView = scriptsListFragment.mView;
                                if (scriptsView != null) {
                                    scriptsView.post(new DelayedRunnable(17, this));
                                }
                            }
                        } else {
                            if (line.startsWith("!!proAndTime")) {
                                // Without a panel view the line is dropped, since no other path
                                // handles it.
                                if (((PanelController) homeActivity2.fragment).getPanelView() != null) {
                                    ((PanelController) homeActivity2.fragment).getPanelView().post(new SettingsLoader(this, line, 0));
                                }
                            } else if (line.startsWith("!!colors")) {
                                // Colour and settings lines go through the activity handler, with
                                // SettingsLoader modes 1 and 2; the panel case uses mode 0.
                                homeActivity2.handler.post(new SettingsLoader(this, line, 1));
                            } else if (line.startsWith("!!settings")) {
                                homeActivity2.handler.post(new SettingsLoader(this, line, 2));
                            }
                        }
                    }
                    return;
                } catch (UnknownHostException e14) {
                    e14.printStackTrace();
                    homeActivity2.restartDiscovery();
                    return;
                } catch (IOException e15) {
                    // A read failure ends the loop the same way a disconnect does, by restarting
                    // discovery.
                    e15.printStackTrace();
                    homeActivity2.restartDiscovery();
                    return;
                }
            case 7:
                TutorialStep tutorialStep = (TutorialStep) obj;
                int[] iArr = new int[2];
                View view = tutorialStep.targetView;
                view.getLocationOnScreen(iArr);
                // For a view at screen position (40, 100) sized 200 by 50, this yields Rect(40,
                // 100, 240, 150).
                tutorialStep.targetBounds = new Rect(iArr[0], iArr[1], view.getWidth() + iArr[0], view.getHeight() + iArr[1]);
                // The snapshot is taken once and only for a non-empty view, since
                // Bitmap.createBitmap rejects a zero width or height.
                if (tutorialStep.snapshot == null && view.getWidth() > 0 && view.getHeight() > 0) {
                    Bitmap bitmapCreateBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                    view.draw(new Canvas(bitmapCreateBitmap));
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(view.getContext().getResources(), bitmapCreateBitmap);
                    tutorialStep.snapshot = bitmapDrawable;
                    bitmapDrawable.setBounds(0, 0, bitmapDrawable.getIntrinsicWidth(), tutorialStep.snapshot.getIntrinsicHeight());
                }
                ((DelayedRunnable) this.payload).run();
                return;
            default:
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) obj;
                DragHelperHolder:
                {
                    drag.DragHelper dragHelper = swipeDismissBehavior.a;
                    // While the drag helper keeps settling, this runnable re-posts itself for the
                    // next animation frame on the view, and the loop ends when it stops settling
                    // or is null.
                    if (dragHelper != null && dragHelper.continueSettling()) {
                        WeakHashMap weakHashMap = ViewCompatState.cache;
                        ViewAnimations.postOnAnimation((View) this.payload, this);
                        return;
                    }
                }
                return;
        }
    }

    /**
     * Connection task; payload stays null until run stores the opened socket there.
     */
    public ConnectionRunnable(HomeActivity homeActivity) {
        this.taskId = 6;
        this.target = homeActivity;
    }

    /**
     * Swipe-dismiss settle task; the view is where each follow-up frame is posted.
     */
    public ConnectionRunnable(SwipeDismissBehavior swipeDismissBehavior, View view, boolean z10) {
        this.taskId = 8;
        this.target = swipeDismissBehavior;
        this.payload = view;
    }

    /**
     * Target comes first here, unlike the three-argument constructor.
     */
    public ConnectionRunnable(Object obj, Object obj2, int i10, boolean z10) {
        this.taskId = i10;
        this.target = obj;
        this.payload = obj2;
    }
}
