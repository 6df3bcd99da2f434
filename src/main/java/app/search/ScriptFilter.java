/*
 * Android Filter for the scripts list: performFiltering builds the matching list off the UI
 * thread, and publishResults stores it as the adapter's filteredScripts and notifies its
 * observers.
 */
package app.search;

import android.widget.Filter;

import app.colorsettings.Script;
import app.colorsettings.ScriptsAdapter;

import java.util.ArrayList;

/**
 * Keeps the scripts whose title contains the typed text, ignoring case; empty text keeps all.
 */
public final class ScriptFilter extends Filter {
    public final ScriptsAdapter adapter;

    public ScriptFilter(ScriptsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected final FilterResults performFiltering(CharSequence text) {
        String query = text == null ? "" : text.toString().toLowerCase();
        // With an empty query the adapter's own scripts list is returned, not a copy, so
        // filteredScripts becomes that same list.
        ArrayList found = adapter.scripts;
        if (!query.isEmpty()) {
            found = new ArrayList();
            for (Object script : adapter.scripts) {
                // Both sides are lower-cased in the default locale, so typing "INTRO" keeps a
                // script titled "Final intro".
                if (((Script) script).title.toLowerCase().contains(query)) {
                    found.add(script);
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = found;
        results.count = found.size();
        return results;
    }

    @Override
    protected final void publishResults(CharSequence text, FilterResults results) {
        adapter.filteredScripts = (ArrayList) results.values;
        adapter.mObservable.notifyChanged();
    }
}
