package app.compat;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import fonts.FontEntry;

import java.io.IOException;

// Stand-in for androidx.core TypefaceCompatApi26Impl: provider fonts through Typeface.Builder on the file descriptor.
public class TypefaceImplApi26 extends TypefaceImplBase {
    @Override
    public Typeface v(Context context, FontEntry[] fonts, int style) {
        if (fonts.length == 0) return null;
        // This stub always loads one best font, while androidx loads them all into a FontFamily
        // when it can.
        FontEntry f = fonts[best(fonts, style)];
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(f.uri, "r")) {
            return pfd == null ? null : new Typeface.Builder(pfd.getFileDescriptor()).setWeight(f.weight).setItalic(f.italic).build();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
