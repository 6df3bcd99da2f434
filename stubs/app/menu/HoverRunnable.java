package app.menu;

import app.compat.TaggedWrapper;

// Stand-in for CascadingMenuPopup's hover runnable: closes the deeper menu, then opens the hovered item's submenu.
public final class HoverRunnable implements Runnable {
    private final PopupEntry next;
    private final MenuItemModel item;
    private final MenuModel menu;

    public HoverRunnable(TaggedWrapper listener, PopupEntry next, MenuItemModel item, MenuModel menu) {
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (next != null) next.menu.menu.close();
        // Passes flag 0, while androidx performs the item with FLAG_KEEP_OPEN_ON_SUBMENU_OPENED.
        if (item.item.isEnabled() && item.item.hasSubMenu()) menu.menu.performIdentifierAction(item.item.getItemId(), 0);
    }
}
