package androidx.activity;

// Stand-in for androidx.activity (a string-concatenation helper).
public final class d_2 {
    public static String e(String prefix, int value) {
        return prefix + value;
    }
}
