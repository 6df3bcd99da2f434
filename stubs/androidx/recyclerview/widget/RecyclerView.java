package androidx.recyclerview.widget;

import android.content.Context;
import android.database.Observable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

// Stand-in for androidx.recyclerview (RecyclerView): a scrolling box with one bound row per item.
public class RecyclerView extends FrameLayout {
    Adapter adapter;
    LinearLayoutManager layout;
    ViewGroup box;
    final ArrayList<ViewHolder> rows = new ArrayList<>();
    final Runnable observer = this::bind;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        layout = manager;
        manager.list = this;
        build();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.mObservable.unregisterObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.mObservable.registerObserver(observer);
        build();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    // New box for the layout manager's arrangement; rows are made anew
    void build() {
        removeAllViews();
        for (ViewHolder h : rows) h.position = -1;
        rows.clear();
        boolean horizontal = layout != null && layout.orientation == 0;
        if (layout instanceof GridLayoutManager && ((GridLayoutManager) layout).spanCount > 1) {
            GridLayout grid = new GridLayout(getContext());
            grid.setColumnCount(((GridLayoutManager) layout).spanCount);
            box = grid;
        } else {
            LinearLayout line = new LinearLayout(getContext());
            line.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            box = line;
        }
        FrameLayout scroll = horizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        scroll.addView(box);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bind();
    }

    // Creates rows up to the item count, drops extra ones and binds each row to its position
    void bind() {
        if (adapter == null || box == null) return;
        int n = adapter.getItemCount();
        while (rows.size() > n) {
            ViewHolder h = rows.remove(rows.size() - 1);
            h.position = -1;
            box.removeView(h.itemView);
        }
        // A holder is created for every item with no recycling; the library makes holders only for
        // visible items and reuses them.
        while (rows.size() < n) {
            // The view type is always 0; getItemViewType is never asked, unlike the library.
            ViewHolder h = adapter.onCreateViewHolder(box, 0);
            rows.add(h);
            box.addView(h.itemView);
        }
        for (int i = 0; i < n; i++) {
            rows.get(i).position = i;
            adapter.onBindViewHolder(rows.get(i), i);
        }
    }

    // RecyclerView.Adapter: getItemCount(), onBindViewHolder(), onCreateViewHolder();
    // mObservable.notifyChanged() (notifyDataSetChanged) makes the list re-bind its rows.
    public abstract static class Adapter {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public static final class AdapterDataObservable extends Observable<Runnable> {
            public void notifyChanged() {
                ArrayList<Runnable> list;
                synchronized (mObservers) { list = new ArrayList<>(mObservers); }
                for (Runnable r : list) r.run();
            }
        }

        public abstract int getItemCount();

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);
    }

    // RecyclerView.ViewHolder: the row view itemView and its position.
    public abstract static class ViewHolder {
        public final View itemView;
        public int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        // Adapter position, -1 when the row is not in a list
        public final int getAdapterPosition() {
            return position;
        }
    }
}
