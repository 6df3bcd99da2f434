package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

// Stand-in for androidx.fragment (FragmentPagerAdapter): page i is fragment e(i), added into the pager.
public abstract class K_2 extends i0.a {
    final E_2 manager;

    public K_2(E_2 manager) {
        this.manager = manager;
    }

    public abstract p_2 e(int position);

    @Override
    public View g(ViewGroup container, int position) {
        p_2 f = e(position);
        manager.add(f, container, null);
        return f.V;
    }
}
