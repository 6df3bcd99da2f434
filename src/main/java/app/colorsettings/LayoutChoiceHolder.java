/*
 * View holder for one layout choice card. A click saves the chosen layout id both to the shared
 * SettingsStore and to the "Text" preferences. It then rebinds the whole list so the highlight
 * moves, and asks the first pager page to rebuild its content panel for the new layout.
 */
package app.colorsettings;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.welterex.nanotelprompterremote.HomeActivity;
import com.welterex.nanotelprompterremote.R;

public final class LayoutChoiceHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ColorStateList defaultCardColor;
    public final LayoutChoiceAdapter adapter;
    public final ImageView imageView;
    public final CardView cardView;

    public LayoutChoiceHolder(LayoutChoiceAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.imageView = view.findViewById(R.id.imageView);
        this.cardView = view.findViewById(R.id.cardView);
        // Captured before any bind changes the card, so unselected cards can get the original
        // color back.
        this.defaultCardColor = this.cardView.getCardBackgroundColor();
    }

    @Override
    public void onClick(View view) {
        // When getAdapterPosition() returns -1 the click is dropped and nothing is stored.
        if (this.getAdapterPosition() == -1) {
            return;
        }
        int position = this.getAdapterPosition();
        SettingsFragment fragment = this.adapter.fragment;
        SettingsStore store = ((HomeActivity) fragment.getContext()).settings;
        // Reads the static SettingsFragment.layoutIds. The adapter was built with this same array,
        // so the position indexes the same id the card showed.
        int layoutId = SettingsFragment.layoutIds[position];
        store.selectedLayout = layoutId;
        // Mode 0 is Context.MODE_PRIVATE. commit is synchronous, so the id is stored before the
        // content panel is rebuilt below.
        SharedPreferences.Editor edit = store.context.getSharedPreferences("Text", 0).edit();
        edit.putInt("SELECTED_LAYOUT", layoutId);
        edit.commit();
        // A full data-set change rebinds every card, which clears the old highlight and applies
        // the new one.
        fragment.layoutAdapter.mObservable.notifyChanged();
        ((ContentFragment) ((HomeActivity) fragment.getActivity()).pagerAdapter.getItem(0)).showContentFragment();
    }
}
