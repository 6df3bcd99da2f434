package app.menu;

// Stand-in for androidx.appcompat CascadingMenuPopup.CascadingMenuInfo: one open (sub)menu of the cascade.
public final class PopupEntry {
    public final MenuModel menu;

    public PopupEntry(MenuModel menu) {
        this.menu = menu;
    }
}
