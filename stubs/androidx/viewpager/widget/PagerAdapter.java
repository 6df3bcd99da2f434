package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

// Stand-in for androidx.viewpager (PagerAdapter): page count, titles and page views.
public abstract class PagerAdapter {
    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    // Creates page position inside container and returns its view
    public abstract View instantiateItem(ViewGroup container, int position);
}
