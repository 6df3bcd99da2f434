package app.collection;

import java.util.HashMap;

// Stand-in for androidx.collection.SimpleArrayMap: a plain key-value map.
public final class KeyedMap extends HashMap {
}
