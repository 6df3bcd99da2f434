package a0;

import android.view.View;

// Stand-in for androidx.recyclerview (RecyclerView.ViewHolder): the row view a and its position.
public abstract class Z_2 {
    public final View a;
    public int position = -1;

    public Z_2(View itemView) {
        a = itemView;
    }

    // Adapter position, -1 when the row is not in a list
    public final int b() {
        return position;
    }
}
