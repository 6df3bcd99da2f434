package app.widget;

import app.menu.MenuItemModel;
import app.menu.MenuModel;

// Stand-in for androidx.appcompat MenuItemHoverListener: the pointer left or entered a menu item.
public interface MenuHoverListener {
    void removeCallbacks(MenuModel menu, MenuItemModel item);

    void postDelayed(MenuModel menu, MenuItemModel item);
}
