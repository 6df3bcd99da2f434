package X0;

import android.content.Context;
import android.widget.RelativeLayout;

// Stand-in for skydoves colorpickerview (FlagView): the bubble over the picker's selector; b its mode, c whether it
// may flip below the selector near the top; a(envelope) shows the colour.
public abstract class b_2 extends RelativeLayout {
    public a_2 b;
    public boolean c;

    public b_2(Context context) {
        super(context);
    }

    public abstract void a(V0.b_2 envelope);
}
