package androidx.emoji2.text;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;

import app.compat.TaggedWrapper;
import app.fonts.FontQuery;
import app.loader.LoaderCallback;
import emoji.EmojiLoadHandler;
import provider.FontFetcher;

import java.util.concurrent.ThreadPoolExecutor;

// Stand-in for EmojiCompatInitializer.BackgroundDefaultLoader's task: finds the system emoji font provider and loads from it, then ends the executor.
public final class j_2 implements Runnable {
    private final TaggedWrapper loader;
    private final LoaderCallback callback;
    private final ThreadPoolExecutor executor;

    public j_2(TaggedWrapper loader, LoaderCallback callback, ThreadPoolExecutor executor) {
        this.loader = loader;
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void run() {
        try {
            Context context = (Context) loader.value;
            ProviderInfo provider = null;
            // The first system provider is taken without reading its signing certificates, unlike
            // the library's default config, which builds the font request from them.
            for (ResolveInfo r : context.getPackageManager().queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
                if (r.providerInfo != null && (r.providerInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    provider = r.providerInfo;
                    break;
                }
            }
            if (provider == null) throw new RuntimeException("EmojiCompat font provider not available on this device.");
            FontQuery query = new FontQuery(provider.authority, provider.packageName, "emojicompat-emoji-font");
            new FontRequestEmojiCompatConfig.FontRequestMetadataLoader(context, query, new FontFetcher(), executor).a(new EmojiLoadHandler() {
                @Override
                public void onLoaded(MetadataRepo repo) {
                    try {
                        callback.onLoaded(repo);
                    } finally {
                        executor.shutdown();
                    }
                }

                @Override
                public void onFailed(Throwable error) {
                    try {
                        callback.onFailed(error);
                    } finally {
                        executor.shutdown();
                    }
                }
            });
        } catch (Throwable t) {
            callback.onFailed(t);
            executor.shutdown();
        }
    }
}
