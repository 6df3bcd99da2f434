package pages;

import androidx.fragment.app.E_2;
import androidx.fragment.app.p_2;

import app.colorsettings.ColorSettingsFragment;
import app.colorsettings.ContentFragment;
import app.colorsettings.SettingsFragment;

import com.welterex.nanotelprompterremote.R;
import com.welterex.nanotelprompterremote.ScriptsListFragment;

/**
 * The home screen's four pages: remote panel, scripts, display settings, app settings. Each page is made once.
 */
public final class HomePagerAdapter extends androidx.fragment.app.K_2 {
    public final E_2 manager;
    public final p_2[] pages = new p_2[4];

    public HomePagerAdapter(E_2 manager) {
        super(manager);
        this.manager = manager;
    }

    @Override
    public final p_2 e(int position) {
        if (pages[position] == null) {
            pages[position] = position == 0 ? new ContentFragment() : position == 1 ? new ScriptsListFragment()
                    : position == 2 ? new ColorSettingsFragment() : new SettingsFragment();
        }
        return pages[position];
    }

    @Override
    public final int c() {
        return pages.length;
    }

    @Override
    public final CharSequence d(int position) {
        int[] titles = {R.string.tab_remote, R.string.tab_scripts, R.string.tab_display, R.string.tab_settings};
        return manager.host.getString(titles[position]);
    }
}
