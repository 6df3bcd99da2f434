package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

// Stand-in for androidx.appcompat (LinearLayoutCompat): the framework LinearLayout.
public class LinearLayoutCompat extends android.widget.LinearLayout {
    public LinearLayoutCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
