package app.res;

import android.graphics.Typeface;

// Stand-in for androidx.core ResourcesCompat.FontCallback: hears the font or the failure reason.
public interface TypefaceCallback extends typeface.TypefaceCallback {
    void onRetrieved(Typeface typeface);

    void onFailed(int reason);

    // The font request's success (ConnectionRunnable 3) is the retrieved font.
    @Override
    default void onTypefaceReady(Typeface typeface) {
        onRetrieved(typeface);
    }
}
