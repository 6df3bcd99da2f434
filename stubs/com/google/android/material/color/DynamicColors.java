package com.google.android.material.color;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.ContextThemeWrapper;

import java.util.Arrays;
import java.util.Locale;

import com.welterex.nanotelprompterremote.R;

// Stand-in for Material DynamicColors: the theme overlay attribute a, whether dynamic colours exist
// isDynamicColorAvailable(), and wrapContextIfAvailable() wrapping a context in that overlay when they do.
public final class DynamicColors {
    public static final int[] a = {R.attr.dynamicColorThemeOverlay};

    public static boolean isDynamicColorAvailable() {
        return Build.VERSION.SDK_INT >= 31 && Arrays.asList("google", "samsung", "oneplus", "motorola", "xiaomi", "oppo", "vivo")
                .contains(Build.MANUFACTURER.toLowerCase(Locale.ROOT));
    }

    public static Context wrapContextIfAvailable(Context context) {
        if (!isDynamicColorAvailable()) return context;
        TypedArray t = context.obtainStyledAttributes(a);
        int overlay = t.getResourceId(0, 0);
        t.recycle();
        return overlay == 0 ? context : new ContextThemeWrapper(context, overlay);
    }
}
