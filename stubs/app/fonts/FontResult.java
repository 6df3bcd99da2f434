package app.fonts;

import android.graphics.Typeface;

// Stand-in for androidx.core FontRequestWorker.TypefaceResult: the typeface, or a failure status (not 0).
public final class FontResult {
    public final Typeface typeface;
    public final int status;

    public FontResult(Typeface typeface, int status) {
        this.typeface = typeface;
        this.status = status;
    }
}
