package app.content;

import android.net.Uri;
import android.os.Bundle;

// Stand-in for androidx.core ContentInfoCompat.BuilderCompat: sets the parts of a content info and builds it.
public interface ContentBuilder {
    /**
     * Has no setClip or setSource, unlike androidx's BuilderCompat.
     */
    void setExtras(Bundle extras);

    void setFlags(int flags);

    void setLinkUri(Uri uri);

    ContentPayload build2();
}
