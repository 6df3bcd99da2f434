package sheet;

import android.os.Handler;
import android.os.Looper;

import core.MultiTaskRunnable;

// Stand-in for Material SideSheetBehavior.StateSettlingTracker: re-runs the settle step (MultiTaskRunnable 1) until it ends.
public final class SettleTracker {
    public final Object behavior;
    public boolean pending;
    public int targetState;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SettleTracker(Object behavior) {
        this.behavior = behavior;
    }

    public void scheduleSettle(int state) {
        targetState = state;
        if (!pending) {
            pending = true;
            handler.post(new MultiTaskRunnable(1, this));
        }
    }
}
