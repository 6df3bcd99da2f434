package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

// Stand-in for Material TabLayout: one tab per pager page, titled by the adapter; a tap selects the page.
public class TabLayout extends LinearLayout {
    final ArrayList<Tab> tabs = new ArrayList<>();

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public static final class Tab {
        public final TextView view;

        Tab(TextView view) {
            this.view = view;
        }

        // Sets the icon above the title
        public Tab setIcon(int iconRes) {
            view.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
            return this;
        }
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void setupWithViewPager(ViewPager pager) {
        removeAllViews();
        tabs.clear();
        // Titles are read once, so later adapter changes don't rebuild the tabs, and there is no
        // selection indicator, unlike Material's TabLayout.
        int n = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        TypedValue accent = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        for (int i = 0; i < n; i++) {
            TextView v = new TextView(getContext());
            v.setText(pager.getAdapter().getPageTitle(i));
            v.setGravity(Gravity.CENTER);
            // the open tab's title in the theme's accent colour, the others in the plain text colour
            v.setTextColor(new ColorStateList(new int[][] {{android.R.attr.state_selected}, {}},
                    new int[] {accent.data, v.getCurrentTextColor()}));
            v.setClickable(true);
            final int page = i;
            v.setOnClickListener(x -> pager.setCurrentItem(page));
            addView(v, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tabs.add(new Tab(v));
        }
        pager.listeners.add(this::select);
        select(pager.getCurrentItem());
    }

    void select(int position) {
        for (int i = 0; i < tabs.size(); i++) tabs.get(i).view.setSelected(i == position);
    }
}
