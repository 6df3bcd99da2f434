/*
 * Row holder for the scripts list, showing a position label and the script title. A click looks up
 * the script at that position in the adapter's filtered list and sends a load command through
 * HomeActivity. The command prefix depends on the fragment's flowSwitch state.
 */
package app.colorsettings;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welterex.nanotelprompterremote.HomeActivity;
import com.welterex.nanotelprompterremote.R;
import com.welterex.nanotelprompterremote.ScriptsListFragment;

import java.util.ArrayList;

public final class ScriptViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView titleView;
    public final TextView subtitleView;
    public final ScriptsAdapter adapter;

    public ScriptViewHolder(ScriptsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.titleView = view.findViewById(R.id.titleidSH);
        this.subtitleView = view.findViewById(R.id.subtitleidSH);
        // The whole row is clickable, not only the text views.
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // When getAdapterPosition() returns -1 the click is dropped and no command is sent.
        if (this.getAdapterPosition() == -1) {
            return;
        }
        int position = this.getAdapterPosition();
        // The fragment is reached through the adapter's filterSource wrapper; its value must be a
        // ScriptsListFragment.
        ScriptsListFragment scriptsFrag = (ScriptsListFragment) this.adapter.filterSource.value;
        // Refreshes the fragment's adapter reference from the RecyclerView before use, so the
        // filtered list read below is the one being shown.
        scriptsFrag.adapter = (ScriptsAdapter) scriptsFrag.recyclerView.getAdapter();
        String sendStr = null;
        final String ltfPrefix = "ltf";
        final String ltiPrefix = "lti";

        if(scriptsFrag.flowSwitch.checked) {
            HomeActivity homeAct = (HomeActivity)scriptsFrag.getActivity();
            // Indexing filteredScripts, not the full list, keeps the id in step with the row the
            // user sees after a search.
            ArrayList scriptsList = scriptsFrag.adapter.filteredScripts;
            Script chosenScript = (Script)scriptsList.get(position);
            int id = chosenScript.id;
            // The command is prefix plus id. For script 12 this sends "ltf12" when flowSwitch.checked is
            // set, otherwise "lti12".
            sendStr = ltfPrefix + id;
            homeAct.sendCommand(sendStr);
        }
        else {
            HomeActivity homeAct = (HomeActivity)scriptsFrag.getActivity();
            ArrayList scriptsList = scriptsFrag.adapter.filteredScripts;
            Script chosenScript2 = (Script)scriptsList.get(position);
            int id2 = chosenScript2.id;
            sendStr = ltiPrefix + id2;
            homeAct.sendCommand(sendStr);
        }
    }

    @Override
    public String toString() {
        // Adds the subtitle, which holds the script title, in quotes after the default holder
        // text, for logging.
        String base = super.toString();
        StringBuilder builder = new StringBuilder();
        builder.append(base);
        builder.append(" '");
        builder.append(this.subtitleView.getText());
        builder.append("'");
        return builder.toString();
    }
}
