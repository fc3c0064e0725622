/*
 * Bottom-menu entry identified by an int id with an optional description, with the menu ids held
 * as constants. Equality and hashing use only id, so looking an entry up in a collection matches
 * on id whatever its text.
 */
package com.melsarix.social.trade.common.bean;

import com.melsarix.social.bean.BaseBean;

public class BottomMenuBean extends BaseBean {

    public static final int ID_SEND = 105;
    public static final int ID_SELLER_REFUND = 110;
    public static final int ID_AGREE_REFUND = 115;
    public static final int ID_REJECT_REFUND = 120;
    public static final int ID_REFUND_DETAIL = 125;
    public static final int ID_CONFIRM_RECEIPT = 205;
    public static final int ID_CHANGE_ADDRESS = 210;
    public static final int ID_BUYER_REFUND = 215;
    public static final int ID_MODIFY_REFUND = 220;
    public static final int ID_CANCEL_REFUND = 225;
    public static final int ID_PAY_NOW = 230;
    public static final int ID_CANCEL_ORDER = 235;
    public static final int ID_LOGISTIC = 240;
    public static final int ID_RATE = 245;
    public static final int ID_BUY_MORE = 250;
    public static final int ID_BUY_ASSURANCE_REFUND = 255;

    public int id;
    public String des;

    public BottomMenuBean() {

    }

    public BottomMenuBean(int id) {
        this.id = id;
    }

    public BottomMenuBean(int id, String des) {
        this.id = id;
        this.des = des;
    }

    /**
     * Two beans are equal when both are exactly BottomMenuBean and their ids match; des is
     * ignored, so new BottomMenuBean(230) equals new BottomMenuBean(230, "x").
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || BottomMenuBean.class != o.getClass()) return false;

        BottomMenuBean bean = (BottomMenuBean) o;

        if (id != bean.id) return false;

        return true;
    }

    /**
     * Returns id itself, which stays consistent with equals because equal beans always share an
     * id.
     */
    @Override
    public int hashCode() {
        return id;
    }
}
