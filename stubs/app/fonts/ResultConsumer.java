package app.fonts;

import app.res.CallbackHelper;
import fonts.FontResultReceiver;

import java.util.ArrayList;

// Stand-in for FontRequestWorker's result consumers: kind 0 delivers to a CallbackHelper, kind 1 to every request pending on a key.
public final class ResultConsumer implements FontResultReceiver {
    private final int kind;
    private final Object target;

    public ResultConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void deliver(Object result) {
        FontResult r = result == null ? new FontResult(null, -3) : (FontResult) result;
        if (kind == 0) {
            ((CallbackHelper) target).deliverResult(r);
            return;
        }
        ArrayList waiting;
        synchronized (FontWorker.lock) {
            waiting = (ArrayList) FontWorker.pending.remove(target);
        }
        if (waiting != null) {
            for (Object c : waiting) ((FontResultReceiver) c).deliver(r);
        }
    }
}
