package androidx.emoji2.text;

import android.content.Context;

import app.fonts.FontQuery;
import core.MultiTaskRunnable;
import emoji.EmojiLoadHandler;
import fonts.FontEntry;
import provider.FontFetcher;

import java.util.concurrent.Executor;

// Stand-in for androidx.emoji2 (FontRequestEmojiCompatConfig): only its FontRequestMetadataLoader.
public final class FontRequestEmojiCompatConfig {
    // FontRequestMetadataLoader: loads the emoji font of a provider (MultiTaskRunnable 7).
    public static final class FontRequestMetadataLoader {
        public final Context b;
        public final FontQuery c;
        public final FontFetcher d;
        public final Object e = new Object();
        public EmojiLoadHandler i;
        private final Executor executor;

        public FontRequestMetadataLoader(Context context, FontQuery query, FontFetcher fetcher, Executor executor) {
            this.b = context.getApplicationContext();
            this.c = query;
            this.d = fetcher;
            this.executor = executor;
        }

        // Starts the load on the executor; the handler hears onLoaded or onFailed.
        public void a(EmojiLoadHandler handler) {
            synchronized (e) {
                i = handler;
            }
            executor.execute(new MultiTaskRunnable(7, this));
        }

        // The first font the provider returns for the query.
        public FontEntry d() throws Exception {
            FontEntry[] fonts = d.fetch(b, c);
            // Only an empty list fails here; the library also throws when the fetch result's
            // status is not OK.
            if (fonts.length == 0) throw new RuntimeException("fetchFonts failed (empty result)");
            return fonts[0];
        }

        // Clean-up after a load: the handler is dropped, so nothing more is reported.
        public void b() {
            synchronized (e) {
                i = null;
            }
        }
    }
}
