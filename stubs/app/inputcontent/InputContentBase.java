package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

// Stand-in for androidx.core InputContentInfoCompat's base implementation: the content uri, its description and link.
public final class InputContentBase {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public InputContentBase(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
