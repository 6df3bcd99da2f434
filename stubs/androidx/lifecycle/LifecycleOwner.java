package androidx.lifecycle;

// Stand-in for androidx.lifecycle (LifecycleOwner): marks a component whose registry follows its lifecycle.
public interface LifecycleOwner {
}
