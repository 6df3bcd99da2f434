/*
 * Search box watcher for the scripts list. After each edit, it runs the adapter's filter on the
 * box's full current text. The before and on-change callbacks do nothing.
 */
package app.colorsettings;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Filter;

import com.welterex.nanotelprompterremote.ScriptsListFragment;

public final class SearchTextWatcher implements TextWatcher {
    public final ScriptsListFragment fragment;
    public final EditText searchBox;

    public SearchTextWatcher(ScriptsListFragment fragment, EditText searchBox) {
        super();
        this.fragment = fragment;
        this.searchBox = searchBox;
    }

    @Override
    public void afterTextChanged(Editable s) {
        ScriptsListFragment fragment = this.fragment;
        ScriptsAdapter mAdapter = fragment.adapter;
        // Skips filtering while the fragment has no adapter yet, so typing before the list loads
        // leaves it unfiltered.
        if(mAdapter != null) {
            Filter filter = mAdapter.getFilter();
            EditText text = this.searchBox;
            Editable searchBoxText = text.getText();
            filter.filter(searchBoxText);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
