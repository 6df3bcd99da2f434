package q;

// Stand-in for androidx.collection (ArraySet).
public final class c extends java.util.HashSet<Object> {
}
