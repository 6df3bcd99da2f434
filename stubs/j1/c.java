package j1;

// Stand-in for kotlin.jvm.internal.Intrinsics: null checks of parameters and expression values.
public final class c {
    public static void c(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static void b(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }
}
