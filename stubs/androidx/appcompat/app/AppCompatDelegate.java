package androidx.appcompat.app;

import androidx.collection.ArraySet;

// Stand-in for androidx.appcompat (AppCompatDelegate): b is the set of live activities' delegates.
public abstract class AppCompatDelegate {
    public static final ArraySet b = new ArraySet();
}
