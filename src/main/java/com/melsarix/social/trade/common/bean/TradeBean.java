/*
 * Serializable order record mapped from JSON by Gson, holding states, refund data, timestamps kept
 * as strings, address, buyer, amounts, payment details, coupon amount, donation info and goods id.
 */
package com.melsarix.social.trade.common.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.account.address.AddressBean;
import com.melsarix.social.bean.account.user.UserBean;

import java.io.Serializable;

public class TradeBean extends BaseBean implements Serializable {

    public int state;
    @SerializedName(value = "refund_state")
    public int refundState;
    @SerializedName(value = "refund_amount")
    public String refundAmount;
    @SerializedName(value = "refund_at")
    public String refundAt;
    @SerializedName(value = "created_at")
    public String createdAt;
    @SerializedName(value = "confirm_at")
    public String confirmAt;
    @SerializedName(value = "closed_at")
    public String closedAt;
    public AddressBean address;
    @SerializedName(value = "order_no")
    public String orderNo;
    public UserBean user;
    public String email;
    public String amount;
    @SerializedName("actual_amount")
    public String actualAmount;
    public String comment;
    @SerializedName("payment_type")
    public String paymentType;
    @SerializedName("pay_at")
    public String payAt;
    /**
     * Unlike the other amounts, which are strings, coupon_amount is read as a long, so the JSON
     * value has to be an integer number for Gson to parse it.
     */
    @SerializedName("coupon_amount")
    public long couponAmount;

    @SerializedName(value = "donate_info")
    public String donateInfo;

    @SerializedName(value = "goods_id")
    public String goodsId;


    /**
     * Fixed payment-type label strings held as constants for comparison with paymentType.
     */
    public static final String PAYMENT_TYPE_WEIXIN = "微信支付";

    public static final String PAYMENT_TYPE_ALIPAY = "支付宝";


}
