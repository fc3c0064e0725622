/*
 * Holds the fields returned after placing an order. These are failure text and code, an error
 * stack, and an order count and numbers mapped from snake_case keys. A group of signing fields is
 * read under their own names.
 */
package com.melsarix.social.bean.pay;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class PaySocialResponseBeanGo extends BaseBean {

    public String fail;
    public String code;
    public String front;

    @SerializedName("err_stack")
    public String errStack;
    @SerializedName("order_num")
    public int orderNum;
    @SerializedName("trade_no")
    public String tradeNo;
    @SerializedName("order_no")
    public String orderNo;

    @SerializedName("none_wx")
    public String noneWx;
    public String sign;
    public String appId;
    public String partnerId;
    public String packageStr;
    public String nonceStr;
    public String timestamp;
    public String prepayId;

}
