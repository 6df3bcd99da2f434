package fonts;

import android.net.Uri;

// Stand-in for androidx.core FontsContractCompat.FontInfo: one font a provider returned.
public final class FontEntry {
    /**
     * There is no ttcIndex, unlike FontInfo.
     */
    public final Uri uri;
    public final int weight;
    public final boolean italic;
    public final int resultCode;

    public FontEntry(Uri uri, int weight, boolean italic, int resultCode) {
        this.uri = uri;
        this.weight = weight;
        this.italic = italic;
        this.resultCode = resultCode;
    }
}
