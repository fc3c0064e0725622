/*
 * Holds per-status order counts parsed by Gson, whose SerializedName annotations map hyphenated
 * JSON keys such as wait-pay onto these int fields.
 */
package com.melsarix.social.trade.order.list.common.container;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class OrderCountBean extends BaseBean {
    @SerializedName("wait-pay")
    public int waitPay;
    @SerializedName("wait-shipping")
    public int waitShipping;
    @SerializedName("wait-confirm")
    public int waitConfirm;
    @SerializedName("wait-rate")
    public int waitRate;
}
