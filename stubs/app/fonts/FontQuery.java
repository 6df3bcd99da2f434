package app.fonts;

// Stand-in for androidx.core FontRequest: a font provider (authority, package) and the query sent to it.
public final class FontQuery {
    public final String authority;
    public final String packageName;
    public final String query;
    public final String id;

    /**
     * Takes no certificates, unlike androidx's FontRequest.
     */
    public FontQuery(String authority, String packageName, String query) {
        this.authority = authority;
        this.packageName = packageName;
        this.query = query;
        this.id = authority + "-" + packageName + "-" + query;
    }
}
