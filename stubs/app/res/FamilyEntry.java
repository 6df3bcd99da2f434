package app.res;

// Stand-in for androidx.core FontResourcesParserCompat.FamilyResourceEntry: a parsed <font-family>.
public interface FamilyEntry {
}
