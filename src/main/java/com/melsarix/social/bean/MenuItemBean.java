package com.melsarix.social.bean;

/**
 * One choice of a bottom-sheet menu or tag list: the code that is sent on, the name that is shown,
 * and whether the list shows it as selected.
 */
public class MenuItemBean {
    private String code;
    private String name;
    private boolean selected;

    public MenuItemBean(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
