package androidx.lifecycle;

// Stand-in for androidx.lifecycle (Lifecycle): only its State.
public abstract class Lifecycle {
    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
    }
}
