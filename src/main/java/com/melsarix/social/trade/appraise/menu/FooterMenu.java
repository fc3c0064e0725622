/*
 * Footer row entry. Every constructor runs the no-argument one first, so menuType is always
 * TYPE_FOOTER_MENU. colorId stays 0, meaning no colour is applied, unless one is given.
 */
package com.melsarix.social.trade.appraise.menu;

public class FooterMenu extends BaseMenu {

    public FooterMenu() {
        this.menuType = TYPE_FOOTER_MENU;
    }

    public FooterMenu(int menuId, String text) {
        this();
        this.menuId = menuId;
        this.text = text;
    }

    public FooterMenu(int menuId, String text, int colorId) {
        this();
        this.text = text;
        this.menuId = menuId;
        this.colorId = colorId;
    }
}
