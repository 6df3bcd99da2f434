package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

// Stand-in for androidx.appcompat (Toolbar): the framework Toolbar; n() is its posted overflow-menu show.
public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void n() {
        showOverflowMenu();
    }
}
