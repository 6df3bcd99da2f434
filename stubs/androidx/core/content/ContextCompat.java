package androidx.core.content;

import android.content.Context;

// Stand-in for androidx.core (ContextCompat): getColor() looks up a colour resource in the context's theme.
public final class ContextCompat {
    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
