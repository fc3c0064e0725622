/*
 * Header row entry. It carries text and, optionally, a colour, while menuId stays 0, since header
 * rows report no clicks.
 */
package com.melsarix.social.trade.appraise.menu;

public class HeaderMenu extends BaseMenu {

    public HeaderMenu() {
        this.menuType = TYPE_HEAD_MENU;
    }

    public HeaderMenu(String text) {
        this();
        this.text = text;
    }

    public HeaderMenu(String text, int colorId) {
        this();
        this.text = text;
        this.colorId = colorId;
    }
}
