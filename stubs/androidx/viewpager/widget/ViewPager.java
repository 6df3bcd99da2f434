package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager.widget.PagerAdapter;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.function.IntConsumer;

// Stand-in for androidx.viewpager (ViewPager): pages stacked in a frame, the current one visible;
// pages within the offscreen limit of the current one are created and kept.
public class ViewPager extends FrameLayout {
    PagerAdapter adapter;
    View[] pages = new View[0];
    int current, limit = 1;
    float downX;
    public final ArrayList<IntConsumer> listeners = new ArrayList<>();

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        pages = new View[adapter == null ? 0 : adapter.getCount()];
        current = 0;
        populate();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setOffscreenPageLimit(int limit) {
        this.limit = Math.max(1, limit);
        populate();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || pages.length == 0) return;
        item = Math.max(0, Math.min(pages.length - 1, item));
        boolean changed = item != current;
        current = item;
        populate();
        // Listeners hear only the new index, with none of the scroll or scroll-state calls that
        // the library's page change listeners get.
        if (changed) for (IntConsumer l : new ArrayList<>(listeners)) l.accept(item);
    }

    void populate() {
        for (int i = 0; i < pages.length; i++) {
            // Pages are kept once made and never destroyed; the library calls destroyItem on pages
            // that move beyond the offscreen limit.
            if (pages[i] == null && Math.abs(i - current) <= limit) pages[i] = adapter.instantiateItem(this, i);
            if (pages[i] != null) pages[i].setVisibility(i == current ? VISIBLE : INVISIBLE);
        }
    }

    // A horizontal swipe past the touch slop moves one page
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downX = ev.getX();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downX = ev.getX();
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX;
            if (Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) setCurrentItem(current + (dx < 0 ? 1 : -1));
        }
        return true;
    }
}
