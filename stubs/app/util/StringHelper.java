package app.util;

// Stand-in for the Kotlin string concatenation helper.
public final class StringHelper {
    public static String concat(String a, String b) {
        return a + b;
    }
}
