/*
 * Builds maps from lists of Kotlin pairs, choosing the map type by list size and using M to
 * presize the hash map so it does not rehash while being filled.
 */
package c1;

import V0.h_2;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class e_2 extends h_2 {
    // Initial capacity for a hash map expected to hold i entries
    public static int M(int i) {
        if (i < 0) {
            return i;
        }
        if (i < 3) {
            return i + 1;
        }
        if (i < 1073741824) {
            // Dividing by the 0.75 load factor keeps i below the resize threshold. For example, i
            // = 10 gives 10 / 0.75 + 1 = 14.33, which truncates to 14.
            return (int) ((i / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static Map N(ArrayList arrayList) {
        Map empty = MapsKt.emptyMap();
        int size = arrayList.size();
        if (size == 0) {
            return empty;
        }
        // Two or more pairs fill a LinkedHashMap in list order; a repeated key keeps its first
        // position but takes the last pair's value.
        if (size != 1) {
            Map linkedHashMap = new LinkedHashMap(M(arrayList.size()));
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                linkedHashMap.put(pair.getFirst(), pair.getSecond());
            }
            return linkedHashMap;
        }
        Pair pair = (Pair) arrayList.get(0);
        Intrinsics.checkNotNullParameter(pair, "pair");
        Map singletonMap = Collections.singletonMap(pair.getFirst(), pair.getSecond());
        Intrinsics.checkNotNullExpressionValue(singletonMap, "singletonMap(pair.first, pair.second)");
        return singletonMap;
    }
}
