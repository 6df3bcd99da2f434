package androidx.emoji2.text;

import app.loader.LoaderCallback;

// Stand-in for androidx.emoji2 (EmojiCompat): only its MetadataRepoLoader.
public final class EmojiCompat {
    // EmojiCompat.MetadataRepoLoader: loads the emoji metadata and tells the callback.
    public interface MetadataRepoLoader {
        void load(LoaderCallback callback);
    }
}
