package app.res;

import app.fonts.FontQuery;

// Stand-in for FontResourcesParserCompat.ProviderResourceEntry: a family served by a font provider.
public final class ProviderEntry implements FamilyEntry {
    public final FontQuery query;
    public final int fetchStrategy;
    public final int timeout;
    public final String systemFontFamilyName;

    public ProviderEntry(FontQuery query, int fetchStrategy, int timeout, String systemFontFamilyName) {
        this.query = query;
        this.fetchStrategy = fetchStrategy;
        this.timeout = timeout;
        this.systemFontFamilyName = systemFontFamilyName;
    }
}
