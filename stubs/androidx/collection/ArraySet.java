package androidx.collection;

// Stand-in for androidx.collection (ArraySet).
public final class ArraySet extends java.util.HashSet<Object> {
}
