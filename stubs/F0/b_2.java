package F0;

import android.view.MenuItem;

// Stand-in for Material NavigationView.OnNavigationItemSelectedListener (as the app implements it).
public interface b_2 {
    void onNavigationItemSelected(MenuItem item);
}
