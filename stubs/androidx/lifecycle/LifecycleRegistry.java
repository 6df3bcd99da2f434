package androidx.lifecycle;

import android.os.Looper;

// Stand-in for androidx.lifecycle (LifecycleRegistry): the owner's current state, changed on the main thread.
public class LifecycleRegistry {
    Lifecycle.State state = Lifecycle.State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
    }

    // enforceMainThreadIfNeeded
    public final void c(String method) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method " + method + " must be called on the main thread");
        }
    }

    // setCurrentState
    public final void e(Lifecycle.State next) {
        if (state == Lifecycle.State.INITIALIZED && next == Lifecycle.State.DESTROYED) {
            throw new IllegalStateException("no event down from " + state);
        }
        // The state is set without any observers being told, which the library's registry
        // dispatches events to.
        state = next;
    }
}
