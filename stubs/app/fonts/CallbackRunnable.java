package app.fonts;

import app.compat.TaggedWrapper;
import app.res.TypefaceCallback;

// Stand-in for CallbackWithHandler's failure runnable (kind 0, the only one): tells the wrapper's callback the reason.
public final class CallbackRunnable implements Runnable {
    private final TaggedWrapper wrapper;
    private final int reason;

    public CallbackRunnable(TaggedWrapper wrapper, int reason, int kind) {
        this.wrapper = wrapper;
        this.reason = reason;
    }

    @Override
    public void run() {
        TypefaceCallback callback = (TypefaceCallback) wrapper.value;
        // Skips a null callback, while androidx calls its callback without a check.
        if (callback != null) callback.onFailed(reason);
    }
}
