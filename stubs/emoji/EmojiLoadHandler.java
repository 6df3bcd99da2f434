package emoji;

import androidx.emoji2.text.MetadataRepo;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

// Stand-in for androidx.emoji2 MetadataRepoLoaderCallback and MetadataListReader: hears the load result; reads a font's emoji metadata.
public abstract class EmojiLoadHandler {
    public abstract void onLoaded(MetadataRepo repo);

    public abstract void onFailed(Throwable error);

    // The bytes of the 'Emji' entry of the font's OpenType 'meta' table.
    public static ByteBuffer readMetadata(ByteBuffer font) throws IOException {
        // This returns the raw bytes; the library's reader parses them into a MetadataList.
        ByteBuffer b = font.duplicate().order(ByteOrder.BIG_ENDIAN);
        int start = b.position(), tables = b.getShort(start + 4) & 0xffff;
        for (int t = 0; t < tables; t++) {
            int rec = start + 12 + 16 * t;
            if (b.getInt(rec) != 0x6d657461) continue; // 'meta'
            int meta = start + b.getInt(rec + 8), maps = b.getInt(meta + 12);
            for (int m = 0; m < maps; m++) {
                int map = meta + 16 + 12 * m;
                if (b.getInt(map) == 0x456d6a69) { // 'Emji'
                    b.position(meta + b.getInt(map + 4));
                    b.limit(b.position() + b.getInt(map + 8));
                    return b.slice();
                }
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
