/*
 * RecyclerView adapter for the layout choice list, with one card per layout id. Each card's image
 * is a bitmap snapshot of that layout, inflated and drawn off-screen. The card whose id matches
 * the activity's selectedLayout gets the selectedColor background. Clicks go to
 * LayoutChoiceHolder, which stores the choice and tells this adapter to rebind.
 */
package app.colorsettings;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.util.Log;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.color.DynamicColors;

import com.welterex.nanotelprompterremote.HomeActivity;
import com.welterex.nanotelprompterremote.R;

public final class LayoutChoiceAdapter extends RecyclerView.Adapter {
    public static LayoutInflater inflater;
    /**
     * Its order sets the card order; position N shows layoutIds[N].
     */
    public final int[] layoutIds;
    public final SettingsFragment fragment;
    public final AppCompatActivity context;

    public LayoutChoiceAdapter(AppCompatActivity context, int[] layoutIds, SettingsFragment fragment) {
        super();
        Log.e("check", "");
        this.context = context;
        this.fragment = fragment;
        this.layoutIds = layoutIds;
        // The inflater is static, so every adapter shares it. Each construction and each
        // onCreateViewHolder() call replaces it.
        LayoutChoiceAdapter.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        HomeActivity activity = (HomeActivity) context;
    }

    @Override
    public int getItemCount() {
        return this.layoutIds.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LayoutChoiceHolder holderCasted = (LayoutChoiceHolder)holder;
        LayoutChoiceAdapter adapter = holderCasted.adapter;
        int layout = adapter.layoutIds[position];
        // Render the layout off-screen to use its snapshot as the preview image
        View view = (LinearLayout) LayoutChoiceAdapter.inflater.inflate(layout, null).findViewById(R.id.WrapperPreview);
        view.setDrawingCacheEnabled(true);
        AppCompatActivity context = adapter.context;
        // 1073741824 is MeasureSpec.EXACTLY, so the preview is forced to the full screen size in
        // pixels. For example, a 1080 by 2340 display yields a bitmap of that size.
        view.measure(View.MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().widthPixels, 1073741824), View.MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().heightPixels, 1073741824));
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        view.layout(0, 0, width, height);
        view.buildDrawingCache(true);
        Bitmap viewCacheBitmap = view.getDrawingCache();
        holderCasted.imageView.setImageBitmap(viewCacheBitmap);
        CardView cardView = holderCasted.cardView;
        cardView.setOnClickListener(holderCasted);
        // Rebinds always set the color one way or the other. Without the else branch, a recycled
        // card could keep the highlight of an earlier position.
        if(adapter.layoutIds[position] == ((HomeActivity)context).settings.selectedLayout) {
            cardView.setCardBackgroundColor(context.getResources().getColor(R.color.selectedColor));
        }
        else {
            ColorStateList cardDefaultColor = holderCasted.defaultCardColor;
            cardView.setCardBackgroundColor(cardDefaultColor);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        context = DynamicColors.wrapContextIfAvailable(context);
        // Replaces the shared inflater with a clone bound to this parent's wrapped context.
        // onBindViewHolder inflates previews with it, so previews take the themed context of the
        // latest holder creation.
        LayoutChoiceAdapter.inflater = LayoutChoiceAdapter.inflater.cloneInContext(context);
        context = DynamicColors.wrapContextIfAvailable(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_choice_holder, parent, false);
        return new LayoutChoiceHolder(this, view);
    }
}
