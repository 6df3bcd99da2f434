package sheet;

import android.view.Choreographer;

import core.MultiTaskRunnable;

// Stand-in for Material SideSheetBehavior.StateSettlingTracker: re-runs the settle step (MultiTaskRunnable 1) each frame until it ends.
public final class SettleTracker {
    public final Object behavior;
    public boolean pending;
    public int targetState;

    public SettleTracker(Object behavior) {
        this.behavior = behavior;
    }

    public void scheduleSettle(int state) {
        targetState = state;
        if (!pending) {
            pending = true;
            Runnable step = new MultiTaskRunnable(1, this);
            // Posts through Choreographer directly, not on the sheet view as Material's tracker
            // does.
            Choreographer.getInstance().postFrameCallback(frameTime -> step.run());
        }
    }
}
