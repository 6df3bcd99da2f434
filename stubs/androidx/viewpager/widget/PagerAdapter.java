package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

// Stand-in for androidx.viewpager (PagerAdapter): page count, titles and page views.
public abstract class PagerAdapter {
    public abstract int c();

    public CharSequence d(int position) {
        return null;
    }

    // Creates page position inside container and returns its view
    public abstract View g(ViewGroup container, int position);
}
