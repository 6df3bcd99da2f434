package provider;

import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import app.fonts.FontQuery;
import fonts.FontEntry;

import java.util.ArrayList;

// Stand-in for androidx.core FontProvider / FontsContractCompat.fetchFonts: asks a font provider for the fonts of a query.
public class FontFetcher {
    public FontEntry[] fetch(Context context, FontQuery query) throws PackageManager.NameNotFoundException {
        ProviderInfo info = context.getPackageManager().resolveContentProvider(query.authority, 0);
        // Only the package name is checked here; the androidx FontProvider also matches the
        // provider's signing certificates.
        if (info == null || !info.packageName.equals(query.packageName)) {
            throw new PackageManager.NameNotFoundException("No package found for authority: " + query.authority);
        }
        Uri base = new Uri.Builder().scheme("content").authority(query.authority).build();
        Uri files = base.buildUpon().appendPath("file").build();
        ArrayList<FontEntry> fonts = new ArrayList<>();
        // Neither a ttc index nor variation settings are read, unlike fetchFonts.
        try (Cursor c = context.getContentResolver().query(base, new String[]{"_id", "file_id", "font_weight", "font_italic", "result_code"},
                "query = ?", new String[]{query.query}, null)) {
            while (c != null && c.moveToNext()) {
                int file = c.getColumnIndex("file_id"), w = c.getColumnIndex("font_weight"), it = c.getColumnIndex("font_italic"), rc = c.getColumnIndex("result_code");
                Uri uri = file == -1 ? ContentUris.withAppendedId(base, c.getLong(c.getColumnIndex("_id"))) : ContentUris.withAppendedId(files, c.getLong(file));
                fonts.add(new FontEntry(uri, w == -1 ? 400 : c.getInt(w), it != -1 && c.getInt(it) == 1, rc == -1 ? 0 : c.getInt(rc)));
            }
        }
        return fonts.toArray(new FontEntry[0]);
    }
}
