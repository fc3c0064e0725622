/*
 * Holds the shared data for a bottom sheet menu row: text, colour, a row type that picks a header,
 * item or footer layout, and an id that is reported on click.
 */
package com.melsarix.social.trade.appraise.menu;

import com.melsarix.social.bean.BaseBean;

public class BaseMenu extends BaseBean {
    // 取消
    public static final int ID_CANCEL = 0x01;
    // 评价
    public static final int ID_APPRAISE = 0x02;
    // 删除
    public static final int ID_DELETE = 0x03;
    // 确定删除
    public static final int ID_DELETE_SURE = 0x04;

    public static final int TYPE_HEAD_MENU = 1;
    public static final int TYPE_ITEM_MENU = 2;
    public static final int TYPE_FOOTER_MENU = 3;

    public String text;
    /**
     * Zero means no colour. A non-zero value is passed directly to setTextColor by the adapter.
     */
    public int colorId;
    public int menuType;
    public int menuId;
}
