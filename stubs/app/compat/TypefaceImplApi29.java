package app.compat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import app.res.FilesEntry;
import fonts.FontEntry;

import java.io.IOException;

// Stand-in for androidx.core TypefaceCompatApi29Impl: builds a FontFamily of all fonts and a typeface with the asked style.
public class TypefaceImplApi29 extends android.support.v4.media.session.a_2 {
    @Override
    public Typeface u(Context context, FilesEntry entry, Resources resources, int style) {
        FontFamily.Builder family = null;
        for (int k = 0; k < entry.resIds.length; k++) {
            try {
                // Sets no TTC index or variation settings, unlike androidx, which sets both on
                // each Font.
                Font font = new Font.Builder(resources, entry.resIds[k]).setWeight(entry.weights[k]).setSlant(entry.italics[k] ? 1 : 0).build();
                family = add(family, font);
            } catch (IOException | RuntimeException ignored) {
            }
        }
        return make(family, style);
    }

    @Override
    public Typeface v(Context context, FontEntry[] fonts, int style) {
        FontFamily.Builder family = null;
        for (FontEntry f : fonts) {
            try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(f.uri, "r")) {
                if (pfd != null) family = add(family, new Font.Builder(pfd).setWeight(f.weight).setSlant(f.italic ? 1 : 0).build());
            } catch (IOException | RuntimeException ignored) {
            }
        }
        return make(family, style);
    }

    private static FontFamily.Builder add(FontFamily.Builder family, Font font) {
        if (family == null) return new FontFamily.Builder(font);
        family.addFont(font);
        return family;
    }

    private static Typeface make(FontFamily.Builder family, int style) {
        if (family == null) return null;
        // Uses the asked weight and slant as they are, while androidx takes the style of the
        // family's closest font.
        FontStyle fs = new FontStyle((style & 1) != 0 ? 700 : 400, (style & 2) != 0 ? 1 : 0);
        try {
            return new Typeface.CustomFallbackBuilder(family.build()).setStyle(fs).build();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
