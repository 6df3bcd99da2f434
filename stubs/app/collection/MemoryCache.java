package app.collection;

import android.util.LruCache;

// Stand-in for androidx.collection.LruCache: keeps the most recently used entries, up to a count.
public final class MemoryCache extends LruCache {
    public MemoryCache(int maxEntries) {
        super(maxEntries);
    }
}
