package androidx.emoji2.text;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

// Stand-in for androidx.emoji2 MetadataRepo: the emoji typeface and its metadata list.
public final class MetadataRepo {
    public final Typeface typeface;
    public final ByteBuffer metadata;

    public MetadataRepo(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
