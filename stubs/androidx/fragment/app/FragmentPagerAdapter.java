package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

// Stand-in for androidx.fragment (FragmentPagerAdapter): page i is fragment e(i), added into the pager.
public abstract class FragmentPagerAdapter extends PagerAdapter {
    final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment e(int position);

    @Override
    public View g(ViewGroup container, int position) {
        Fragment f = e(position);
        manager.add(f, container, null);
        return f.V;
    }
}
