/*
 * Shows the scripts in a RecyclerView with an on/off switch, a search box and a send button.
 * onCreate reads the column count and builds the item click listener. onCreateView inflates the
 * themed layout and wires up the controls. onViewCreated attaches an adapter over Script.scripts
 * and registers this fragment as the host activity's scriptsFragment.
 */
package com.welterex.nanotelprompterremote;

import app.compat.TaggedWrapper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.color.DynamicColors;

import app.colorsettings.ScriptsAdapter;
import app.colorsettings.Script;
import app.colorsettings.ScriptsCheckClickListener;
import app.colorsettings.SearchTextWatcher;
import app.colorsettings.SendCommandClickListener;
import app.colorsettings.SettingsStore;

/**
 * A fragment representing a list of Items.
 */
public class ScriptsListFragment extends Fragment {

    /**
     * Read from the "column-count" argument; 1 or less gives a vertical list, and any larger
     * number gives a grid with that many columns.
     */
    public int columnCount = 1;
    public ScriptsAdapter adapter;
    public RecyclerView recyclerView;
    public TaggedWrapper clickListener;
    public FlowSwitch flowSwitch;

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container) {
        // The inflater is cloned over a dynamic-colour context, so this page takes the device's
        // dynamic palette where one is available.
        LayoutInflater themedInflater = inflater.cloneInContext(DynamicColors.wrapContextIfAvailable(getActivity()));
        View view = themedInflater.inflate(R.layout.fragment_scripts, container, false);

        recyclerView = view.findViewById(R.id.scriptsList);
        view.getContext();
        if (columnCount <= 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(1));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(columnCount));
        }

        flowSwitch = view.findViewById(R.id.scripts_on_off_switch);
        flowSwitch.stateListener = new ScriptsCheckClickListener(this);
        // The host must be HomeActivity, or this cast throws ClassCastException.
        SettingsStore stored = ((HomeActivity) getActivity()).settings;
        // The switch is flipped only when it differs from the stored scriptsEnabled value, so it
        // starts out matching the settings; its state listener is attached before this.
        if (stored.scriptsEnabled != flowSwitch.checked) {
            flowSwitch.toggle();
        }
        EditText editText = view.findViewById(R.id.scripts_searchText);
        editText.addTextChangedListener(new SearchTextWatcher(this, editText));
        view.findViewById(R.id.scripts_button).setOnClickListener(new SendCommandClickListener(this));
        return view;
    }

    /**
     * Built here because onCreate() has already created clickListener; also registers this fragment with
     * the activity.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        adapter = new ScriptsAdapter(Script.scripts, clickListener);
        recyclerView.setAdapter(adapter);
        ((HomeActivity) getActivity()).scriptsFragment = this;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, the default of one column stays.
        if (mArguments != null) {
            columnCount = mArguments.getInt("column-count");
        }
        clickListener = new TaggedWrapper(28, this);
    }
}
