package app.fonts;

import android.content.Context;

import java.util.concurrent.Callable;

// Stand-in for FontRequestWorker's load callables: kind 0 (sync) lets errors through, kind 1 (async) turns them into status -3.
public final class FontLoadTask implements Callable<FontResult> {
    private final String key;
    private final Context context;
    private final FontQuery query;
    private final int style, kind;

    public FontLoadTask(String key, Context context, FontQuery query, int style, int kind) {
        this.key = key;
        this.context = context;
        this.query = query;
        this.style = style;
        this.kind = kind;
    }

    @Override
    public FontResult call() {
        try {
            return FontWorker.loadFont(key, context, query, style);
        } catch (RuntimeException e) {
            if (kind == 0) throw e;
            return new FontResult(null, -3);
        }
    }
}
