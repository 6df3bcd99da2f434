package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

// Stand-in for androidx.fragment (FragmentPagerAdapter): page i is fragment getItem(i), added into the pager.
public abstract class FragmentPagerAdapter extends PagerAdapter {
    final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        Fragment f = getItem(position);
        manager.add(f, container, null);
        // The view is returned, where the library returns the Fragment itself as the page's key
        // object.
        return f.mView;
    }
}
