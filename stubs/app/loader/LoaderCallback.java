package app.loader;

import emoji.EmojiLoadHandler;

// Stand-in for androidx.emoji2 EmojiCompat.MetadataRepoLoaderCallback as EmojiCompat hands it to a loader.
public abstract class LoaderCallback extends EmojiLoadHandler {
}
