package androidx.lifecycle;

import android.os.Looper;

// Stand-in for androidx.lifecycle (LifecycleRegistry): the owner's current state, changed on the main thread.
public class s_2 {
    l_2 state = l_2.INITIALIZED;

    public s_2(q_2 owner) {
    }

    // enforceMainThreadIfNeeded
    public final void c(String method) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method " + method + " must be called on the main thread");
        }
    }

    // setCurrentState
    public final void e(l_2 next) {
        if (state == l_2.INITIALIZED && next == l_2.DESTROYED) {
            throw new IllegalStateException("no event down from " + state);
        }
        state = next;
    }
}
