package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

import a0.C_2;
import a0.Z_2;

// Stand-in for androidx.recyclerview (RecyclerView): a scrolling box with one bound row per item.
public class RecyclerView extends FrameLayout {
    C_2 adapter;
    LinearLayoutManager layout;
    ViewGroup box;
    final ArrayList<Z_2> rows = new ArrayList<>();
    final Runnable observer = this::bind;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        layout = manager;
        manager.list = this;
        build();
    }

    public void setAdapter(C_2 adapter) {
        if (this.adapter != null) this.adapter.b.unregisterObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.b.registerObserver(observer);
        build();
    }

    public C_2 getAdapter() {
        return adapter;
    }

    // New box for the layout manager's arrangement; rows are made anew
    void build() {
        removeAllViews();
        for (Z_2 h : rows) h.position = -1;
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
        int n = adapter.a();
        while (rows.size() > n) {
            Z_2 h = rows.remove(rows.size() - 1);
            h.position = -1;
            box.removeView(h.a);
        }
        while (rows.size() < n) {
            Z_2 h = adapter.e(box, 0);
            rows.add(h);
            box.addView(h.a);
        }
        for (int i = 0; i < n; i++) {
            rows.get(i).position = i;
            adapter.d(rows.get(i), i);
        }
    }
}
