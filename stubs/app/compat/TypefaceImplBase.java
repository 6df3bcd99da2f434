package app.compat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import app.res.FilesEntry;
import fonts.FontEntry;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

// Stand-in for androidx.core TypefaceCompatBaseImpl: copies the best-matching font to a cache file and creates the typeface from it.
public class TypefaceImplBase extends android.support.v4.media.session.a_2 {
    // Lower is closer: weight distance to 400/700 (bold bit 1), then italic bit 2.
    static int score(int weight, boolean italic, int style) {
        return Math.abs(weight - ((style & 1) != 0 ? 700 : 400)) * 2 + (((style & 2) != 0) == italic ? 0 : 1);
    }

    static int best(FontEntry[] fonts, int style) {
        int b = 0;
        for (int k = 1; k < fonts.length; k++) {
            if (score(fonts[k].weight, fonts[k].italic, style) < score(fonts[b].weight, fonts[b].italic, style)) b = k;
        }
        return b;
    }

    @Override
    public Typeface u(Context context, FilesEntry entry, Resources resources, int style) {
        int b = 0;
        for (int k = 1; k < entry.resIds.length; k++) {
            if (score(entry.weights[k], entry.italics[k], style) < score(entry.weights[b], entry.italics[b], style)) b = k;
        }
        try (InputStream in = resources.openRawResource(entry.resIds[b])) {
            return fromStream(context, in);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    @Override
    public Typeface v(Context context, FontEntry[] fonts, int style) {
        if (fonts.length == 0) return null;
        try (InputStream in = context.getContentResolver().openInputStream(fonts[best(fonts, style)].uri)) {
            return in == null ? null : fromStream(context, in);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static Typeface fromStream(Context context, InputStream in) throws IOException {
        File file = File.createTempFile(".font", null, context.getCacheDir());
        try {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return Typeface.createFromFile(file);
        } finally {
            file.delete();
        }
    }
}
