package androidx.recyclerview.widget;

// Stand-in for androidx.recyclerview (GridLayoutManager): vertical rows of spanCount cells.
public class GridLayoutManager extends LinearLayoutManager {
    final int spanCount;

    public GridLayoutManager(int spanCount) {
        super(1);
        this.spanCount = spanCount;
    }
}
