package app.res;

// Stand-in for FontResourcesParserCompat.FontFamilyFilesResourceEntry: font resources with their weight and italic flag.
public final class FilesEntry implements FamilyEntry {
    public final int[] resIds;
    public final int[] weights;
    public final boolean[] italics;

    public FilesEntry(int[] resIds, int[] weights, boolean[] italics) {
        this.resIds = resIds;
        this.weights = weights;
        this.italics = italics;
    }
}
