package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

// Stand-in for androidx.appcompat (AppCompatSpinner): the framework Spinner.
public class AppCompatSpinner extends android.widget.Spinner {
    public AppCompatSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
