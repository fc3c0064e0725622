/*
 * Payment payload for a love broadcast order: the constructor fixes the inherited type to
 * "love_broadcast", and Gson writes the broadcast bean under that same JSON key.
 */
package com.melsarix.social.project.loveradio.pay;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.pay.PayInfoBean;
import com.melsarix.social.project.loveradio.bean.LoveBroadcastPayBean;

/**
 * 爱心广播支付内容Bean
 */

public class LoveBroadPayInfoBean extends PayInfoBean{
    @SerializedName("love_broadcast")
    public LoveBroadcastPayBean loveBroadPayBeans;

    public LoveBroadPayInfoBean() {
        this.type = "love_broadcast";
    }
}
