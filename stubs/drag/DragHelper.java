package drag;

import android.view.View;
import android.widget.OverScroller;

// Stand-in for androidx.customview ViewDragHelper (settling): moves the captured view along its scroller.
public final class DragHelper {
    public OverScroller scroller;
    public View captured;

    // True while the settle animation still runs; each call moves the captured view one step.
    public boolean continueSettling() {
        // This takes no deferCallbacks argument and fires no callbacks on moves or when settling
        // ends, unlike ViewDragHelper.
        if (captured == null || scroller == null) return false;
        boolean running = scroller.computeScrollOffset();
        captured.offsetLeftAndRight(scroller.getCurrX() - captured.getLeft());
        captured.offsetTopAndBottom(scroller.getCurrY() - captured.getTop());
        if (!running) captured = null;
        return running;
    }
}
