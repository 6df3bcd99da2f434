package app.content;

import android.content.ClipData;
import android.view.ContentInfo;

// Stand-in for androidx.core ContentInfoCompat.Compat: reads a content info.
public interface ContentWrapper {
    ContentInfo getContentInfo();

    int getFlags2();

    ClipData getClip2();

    int getSource2();
}
