package typeface;

import android.graphics.Typeface;

// Stand-in for androidx.core FontRequestCallback (success part): told a typeface is ready (ConnectionRunnable 3).
public interface TypefaceCallback {
    void onTypefaceReady(Typeface typeface);
}
