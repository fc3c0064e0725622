/*
 * Payment request body naming the payment type, amount and comment, with want, reward and address
 * ids and a quantity beside them.
 */
package com.melsarix.social.bean.pay;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class PaySocialPostBean extends BaseBean {

    @SerializedName("payment_type")
    public int paymentType;
    @SerializedName("want_id")
    public int wantId;
    @SerializedName("reward_id")
    public int rewardId;
    @SerializedName("address_id")
    public int addressId;
    public int quantity;
    public String amount;
    public String comment;

    /**
     * Sets only three fields; wantId, rewardId, addressId and quantity stay 0 until assigned.
     * Because they are ints, that 0 is still written to the JSON.
     */
    public PaySocialPostBean(int paymentType, String amount, String comment) {
        this.paymentType = paymentType;
        this.amount = amount;
        this.comment = comment;
    }
}
