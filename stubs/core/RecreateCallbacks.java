package core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

// Stand-in for androidx.core ActivityRecreator.LifecycleCheckCallbacks: stops the old instance by hand when a relaunch skipped it.
public final class RecreateCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object token;
    private Activity activity;
    private final int hash;
    private boolean started, destroyed, stopQueued;

    public RecreateCallbacks(Activity activity) {
        this.activity = activity;
        this.hash = activity.hashCode();
    }

    @Override
    public void onActivityStarted(Activity a) {
        if (activity == a) started = true;
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        if (activity == a) {
            activity = null;
            destroyed = true;
        }
    }

    @Override
    public void onActivityPaused(Activity a) {
        // The destroyed instance that never started again gets performStopActivity (ConnectionRunnable 2) first.
        if (!destroyed || stopQueued || started) return;
        try {
            Object t = RecreateHelper.tokenField.get(a);
            if (t != token || a.hashCode() != hash) return;
            RecreateHelper.mainHandler.postAtFrontOfQueue(new ConnectionRunnable(RecreateHelper.threadField.get(a), t, 2, false));
            stopQueued = true;
            token = null;
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle b) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle b) {
    }
}
