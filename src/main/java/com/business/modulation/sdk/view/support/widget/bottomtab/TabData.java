/*
 * Plain holder for one bottom tab's title, icons, colors and page config. It also carries the
 * selection and size flags that TabLayoutView and TabItemView read and write.
 */
package com.business.modulation.sdk.view.support.widget.bottomtab;

import android.graphics.drawable.Drawable;

import com.business.modulation.sdk.config.PageConfig;

public class TabData {

    /**
     * ---------------------------------------------------------------
     * data
     * ---------------------------------------------------------------
     */

    // 标识
    public String id;
    // 标签
    public String title;
    public String subtitle;
    public String tag;
    // drawable
    public Drawable normalIcon;
    /**
     * Both drawables may start null; TabItemView fills each from TabIconProvider the first time
     * that state is drawn.
     */
    public Drawable checkedIcon;
    // url
    public String normalIconUrl;
    public String checkedIconUrl;
    // color
    public int normalColor;
    /**
     * Applied directly with setTextColor, so these are color values, not resource ids.
     */
    public int checkedColor;
    // extra
    public PageConfig extra;

    /**
     * ---------------------------------------------------------------
     * 临时状态
     * ---------------------------------------------------------------
     */

    public boolean selected = false;

    // 是否使用大图标、满高度的样式
    public boolean large = false;

}
