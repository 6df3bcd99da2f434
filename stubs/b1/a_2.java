package b1;

// Stand-in for kotlin.Pair: b first, c_2 second.
public final class a_2 {
    public final Object b;
    public final Object c_2;

    public a_2(Object first, Object second) {
        b = first;
        c_2 = second;
    }
}
