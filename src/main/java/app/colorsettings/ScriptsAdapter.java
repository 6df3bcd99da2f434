/*
 * RecyclerView adapter over Script entries that also acts as a Filterable source for the search
 * box. It keeps the full list and a filtered list. Counting, binding and click lookups all use the
 * filtered list, which ScriptFilter can replace. Each row's title view shows a value built from
 * the position, and its subtitle shows the script title.
 */
package app.colorsettings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.compat.TaggedWrapper;
import app.search.ScriptFilter;

import com.welterex.nanotelprompterremote.R;

public final class ScriptsAdapter extends RecyclerView.Adapter implements Filterable {
    public ArrayList filteredScripts;
    public final ArrayList scripts;
    public final TaggedWrapper filterSource;

    public ScriptsAdapter(ArrayList scripts, TaggedWrapper filterSource) {
        super();
        this.scripts = scripts;
        // At first both fields point to the same list object, so the unfiltered view shows every
        // script.
        this.filteredScripts = scripts;
        this.filterSource = filterSource;
    }

    @Override
    public int getItemCount() {
        return this.filteredScripts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScriptViewHolder castHolder = (ScriptViewHolder)holder;
        Script scr = (Script) this.filteredScripts.get(position);
        // The title line is built from the row position, not from the script's id.
        String title = androidx.activity.d_2.e("", position);
        castHolder.titleView.setText(title);
        Script actualSc = (Script) this.filteredScripts.get(position);
        CharSequence actualTitle = actualSc.title;
        castHolder.subtitleView.setText(actualTitle);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View inflatedView = inflater.inflate(R.layout.simple_script_holder, parent, false);
        ScriptViewHolder holder = new ScriptViewHolder(this, inflatedView);
        return holder;
    }

    @Override
    public Filter getFilter() {
        // Creates a new ScriptFilter bound to this adapter on every call.
        return new ScriptFilter(this);
    }
}
