/*
 * Wheel entry bean with an id and display name; the name-only constructor leaves id null.
 */
package com.melsarix.social.project.love.dialog.custom;

import com.melsarix.social.bean.BaseBean;

public class WheelBean extends BaseBean {
    public String id;
    public String name;

    public WheelBean() {
    }

    public WheelBean(String name) {
        this.name = name;
    }
}
