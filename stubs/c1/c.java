package c1;

import java.util.Collections;
import java.util.Map;

// Stand-in for kotlin.collections.EmptyMap: b is the empty map.
public final class c {
    public static final Map b = Collections.emptyMap();
}
