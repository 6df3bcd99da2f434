package androidx.emoji2.text;

import app.loader.LoaderCallback;

// Stand-in for androidx.emoji2 EmojiCompat.MetadataRepoLoader: loads the emoji metadata and tells the callback.
public interface h_2 {
    void a(LoaderCallback callback);
}
