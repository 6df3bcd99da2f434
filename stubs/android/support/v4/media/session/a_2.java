package android.support.v4.media.session;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

import app.res.FilesEntry;
import fonts.FontEntry;
import views.KeyDispatchComponent;

// Stand-in for androidx.core TypefaceCompatBaseImpl (u, v) with the static helpers of
// KeyEventDispatcher (C, D) and TypefaceCompatUtil (c0).
public abstract class a_2 {
    // createFromFontFamilyFilesResourceEntry
    public abstract Typeface u(Context context, FilesEntry entry, Resources resources, int style);

    // createFromFontInfo
    public abstract Typeface v(Context context, FontEntry[] fonts, int style);

    // dispatchBeforeHierarchy: from API 28 the framework runs unhandled-key listeners itself, so nothing handles it here
    public static boolean C(View root, KeyEvent event) {
        // Fixed false at every API level, not only from API 28 as in KeyEventDispatcher.
        return false;
    }

    // dispatchKeyEvent: hands the key to the component's Activity.dispatchKeyEvent
    public static boolean D(KeyDispatchComponent component, View root, Window.Callback callback, KeyEvent event) {
        // Ignores root and callback at every API level; KeyEventDispatcher uses them below API 28.
        return component != null && component.superDispatchKeyEvent(event);
    }

    // mmap: the file behind uri mapped read-only, or null
    public static MappedByteBuffer c0(Context context, Uri uri) {
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r", null)) {
            if (pfd == null) return null;
            try (FileInputStream in = new FileInputStream(pfd.getFileDescriptor())) {
                FileChannel channel = in.getChannel();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (IOException e) {
            return null;
        }
    }
}
