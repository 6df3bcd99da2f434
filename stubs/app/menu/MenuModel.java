package app.menu;

import android.view.Menu;

// Stand-in for androidx.appcompat MenuBuilder: the framework menu.
public final class MenuModel {
    public final Menu menu;

    public MenuModel(Menu menu) {
        this.menu = menu;
    }
}
