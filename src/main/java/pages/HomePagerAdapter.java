/*
 * Supplies the four home pages to a FragmentPagerAdapter, creating each fragment on first request
 * and returning the same instance afterwards, and titles each tab from string resources in the
 * same order.
 */
package pages;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.colorsettings.ColorSettingsFragment;
import app.colorsettings.ContentFragment;
import app.colorsettings.SettingsFragment;

import com.welterex.nanotelprompterremote.R;
import com.welterex.nanotelprompterremote.ScriptsListFragment;

/**
 * The home screen's four pages: remote panel, scripts, display settings, app settings. Each page is made once.
 */
public final class HomePagerAdapter extends FragmentPagerAdapter {
    public final FragmentManager manager;
    public final Fragment[] pages = new Fragment[4];

    public HomePagerAdapter(FragmentManager manager) {
        super(manager);
        this.manager = manager;
    }

    @Override
    public final Fragment getItem(int position) {
        // Because pages are cached, getItem also works as a lookup of the live page, as the tests
        // do with getItem(3).
        if (pages[position] == null) {
            pages[position] = position == 0 ? new ContentFragment() : position == 1 ? new ScriptsListFragment()
                    : position == 2 ? new ColorSettingsFragment() : new SettingsFragment();
        }
        return pages[position];
    }

    @Override
    public final int getCount() {
        // Always 4; getItem or getPageTitle with a position of 4 or more throws
        // ArrayIndexOutOfBoundsException.
        return pages.length;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        int[] titles = {R.string.tab_remote, R.string.tab_scripts, R.string.tab_display, R.string.tab_settings};
        return manager.host.getString(titles[position]);
    }
}
