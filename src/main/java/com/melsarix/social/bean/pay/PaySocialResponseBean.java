/*
 * Payment response holding the order id, whether the payment was already processed, and the
 * payment parameters parsed from payment_params into a PayWXBean.
 */
package com.melsarix.social.bean.pay;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class PaySocialResponseBean extends BaseBean {

    @SerializedName("order_id")
    public String orderId;
    public boolean processed;

    @SerializedName("payment_params")
    public PayWXBean payWXBean;
}
