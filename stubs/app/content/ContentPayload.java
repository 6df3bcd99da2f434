package app.content;

// Stand-in for androidx.core ContentInfoCompat: the content info, read through its wrapper.
public final class ContentPayload {
    public final ContentWrapper wrapper;

    public ContentPayload(ContentWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
