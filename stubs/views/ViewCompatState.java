package views;

import java.util.WeakHashMap;

// Stand-in for androidx.core ViewCompat's static state: the per-view animator cache.
public final class ViewCompatState {
    public static final WeakHashMap cache = new WeakHashMap();
}
