package app.menu;

import android.view.MenuItem;

// Stand-in for androidx.appcompat MenuItemImpl: the framework menu item.
public final class MenuItemModel {
    public final MenuItem item;

    public MenuItemModel(MenuItem item) {
        this.item = item;
    }
}
