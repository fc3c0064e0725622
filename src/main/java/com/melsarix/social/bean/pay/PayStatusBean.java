/*
 * Holds an integer payment state and the order goods id read from order_goods_id.
 */
package com.melsarix.social.bean.pay;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class PayStatusBean extends BaseBean {
    public int state;

    @SerializedName("order_goods_id")
    public int orderGoodsId;
}
