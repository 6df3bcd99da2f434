package V0;

import android.content.Context;
import android.view.View;

// Stand-in for skydoves colorpickerview (size and view-binding helpers).
public class h_2 {
    /** dp to pixels. */
    public static int m(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The view with this id under root, or null. */
    public static View n(View root, int id) {
        return root.findViewById(id);
    }
}
