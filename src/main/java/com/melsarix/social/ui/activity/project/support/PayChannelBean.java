/*
 * Holds one payment option's id, display name, icon resource id and selected flag on top of
 * BaseBean; the private four-argument constructor is the one that sets every field.
 */
package com.melsarix.social.ui.activity.project.support;

import com.melsarix.social.bean.BaseBean;

public class PayChannelBean extends BaseBean {
    private String name;
    private boolean selected;
    private int iconResId;
    private int id;

    public PayChannelBean(int id){}

    private PayChannelBean(int id, boolean selected, String name, int iconResId) {
        this.id = id;
        this.selected = selected;
        this.name = name;
        this.iconResId = iconResId;
    }
}
