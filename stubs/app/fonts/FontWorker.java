package app.fonts;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import app.collection.KeyedMap;
import app.collection.MemoryCache;
import app.compat.TypefaceCompat;
import fonts.FontEntry;
import provider.FontFetcher;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// Stand-in for androidx.core FontRequestWorker: loads provider fonts into typefaces, caches them, keeps the pending async requests.
public final class FontWorker {
    public static final MemoryCache cache = new MemoryCache(16);
    /**
     * Its threads keep default priority, while androidx runs them at background priority.
     */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 10, TimeUnit.SECONDS, new LinkedBlockingDeque<>(),
            r -> new Thread(r, "fonts-androidx"));
    public static final Object lock = new Object();
    public static final KeyedMap pending = new KeyedMap();

    // Status -1 provider not found, 1 no font, -3 load error, else the provider's result code.
    public static FontResult loadFont(String key, Context context, FontQuery query, int style) {
        Typeface cached = (Typeface) cache.get(key);
        if (cached != null) return new FontResult(cached, 0);
        FontEntry[] fonts;
        try {
            // There is no family status check, so wrong certificates (-2) never come out, while
            // androidx checks that first.
            fonts = new FontFetcher().fetch(context, query);
        } catch (PackageManager.NameNotFoundException e) {
            return new FontResult(null, -1);
        }
        if (fonts.length == 0) return new FontResult(null, 1);
        for (FontEntry f : fonts) {
            if (f.resultCode != 0) return new FontResult(null, f.resultCode < 0 ? -3 : f.resultCode);
        }
        Typeface t = TypefaceCompat.implementation.v(context, fonts, style);
        if (t == null) return new FontResult(null, -3);
        cache.put(key, t);
        return new FontResult(t, 0);
    }
}
