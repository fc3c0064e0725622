/*
 * Clickable item row entry. Each constructor sets menuType to TYPE_ITEM_MENU, and when colorId is
 * left at 0 the adapter restores the row's default text colour.
 */
package com.melsarix.social.trade.appraise.menu;

public class ItemMenu extends BaseMenu {

    public ItemMenu() {
        this.menuType = TYPE_ITEM_MENU;
    }

    public ItemMenu(int menuId, String text) {
        this();
        this.menuId = menuId;
        this.text = text;
    }

    public ItemMenu(int menuId, String text, int colorId) {
        this();
        this.menuId = menuId;
        this.text = text;
        this.colorId = colorId;
    }
}
