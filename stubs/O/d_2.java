package O;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

// Stand-in for a Material navigation listener adapter: hands a tapped menu item to F0.b_2.onNavigationItemSelected.
public final class d_2 implements NavigationView.OnNavigationItemSelectedListener {
    final F0.b_2 target;

    public d_2(F0.b_2 target) {
        this.target = target;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        target.onNavigationItemSelected(item);
        return true;
    }
}
