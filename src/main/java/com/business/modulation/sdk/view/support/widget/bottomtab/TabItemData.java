/*
 * Plain mutable model for one bottom tab. TabLayoutView and TabItemView share the same instance
 * and write its selected flag and fallback drawables in place.
 */
package com.business.modulation.sdk.view.support.widget.bottomtab;

import android.graphics.drawable.Drawable;

import app.listing.config.ListingConfig;

public class TabItemData {
    /**
     * tab标题
     */
    public String title;
    /**
     * 标题正常颜色
     */
    public int titleNormalColor;
    /**
     * 标题选中颜色
     */
    public int titleSelectedColor;
    /**
     * icon正常
     */
    public Drawable normalIcon;
    /**
     * icon选中
     */
    public Drawable selectedIcon;
    /**
     * 选中icon地址
     */
    public String selectedIconUrl;
    /**
     * 正常icon地址
     */
    public String normalIconUrl;

    /**
     * 是否选中
     */
    public boolean selected = false;
    /**
     * 为true时icon放大，tab占满高度
     */
    public boolean isUserID = false;


    /**
     * Passed to OnTabDoubleClickListener as the config of the tab that was double-clicked.
     */
    public ListingConfig listingConfig;

    public String extra;

}
