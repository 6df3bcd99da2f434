package androidx.recyclerview.widget;

// Stand-in for androidx.recyclerview (LinearLayoutManager): rows in a line, 0 horizontal or 1 vertical.
public class LinearLayoutManager {
    int orientation;
    RecyclerView list;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    // setOrientation
    public final void j1(int orientation) {
        this.orientation = orientation;
        if (list != null) list.build();
    }
}
