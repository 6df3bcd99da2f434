package app.compat;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.List;

// Stand-in for androidx.core TypefaceCompatApi24Impl: the hidden FontFamily method it needs (null when missing); creates typefaces as the base does.
public class TypefaceImplApi24 extends TypefaceImplBase {
    /**
     * This stub looks the method up but never calls it, while androidx builds its API 24 typefaces
     * through it.
     */
    public static final Method privateMethod = find();

    private static Method find() {
        try {
            return Class.forName("android.graphics.FontFamily").getMethod("addFontWeightStyle", ByteBuffer.class, int.class, List.class, int.class, boolean.class);
        } catch (Throwable t) {
            return null;
        }
    }
}
