package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

// Stand-in for androidx.lifecycle (ReportFragment): moves a LifecycleActivity's registry with the activity's lifecycle.
public final class ReportFragment implements Application.ActivityLifecycleCallbacks {
    public static void c(Activity activity) {
        // Only the callbacks are registered; the library also adds a headless fragment to the
        // activity.
        activity.registerActivityLifecycleCallbacks(new ReportFragment());
    }

    static void move(Activity a, Lifecycle.State state) {
        LifecycleRegistry r = a instanceof core.LifecycleActivity ? ((core.LifecycleActivity) a).lifecycleRegistry : null;
        if (r != null) {
            r.c("handleLifecycleEvent");
            r.e(state);
        }
    }

    @Override public void onActivityCreated(Activity a, Bundle b) { }
    @Override public void onActivityPostCreated(Activity a, Bundle b) { move(a, Lifecycle.State.CREATED); }
    @Override public void onActivityStarted(Activity a) { }
    @Override public void onActivityPostStarted(Activity a) { move(a, Lifecycle.State.STARTED); }
    @Override public void onActivityResumed(Activity a) { }
    @Override public void onActivityPostResumed(Activity a) { move(a, Lifecycle.State.RESUMED); }
    @Override public void onActivityPrePaused(Activity a) { move(a, Lifecycle.State.STARTED); }
    @Override public void onActivityPaused(Activity a) { }
    @Override public void onActivityPreStopped(Activity a) { move(a, Lifecycle.State.CREATED); }
    @Override public void onActivityStopped(Activity a) { }
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
    @Override public void onActivityPreDestroyed(Activity a) { move(a, Lifecycle.State.DESTROYED); }
    @Override public void onActivityDestroyed(Activity a) { }
}
