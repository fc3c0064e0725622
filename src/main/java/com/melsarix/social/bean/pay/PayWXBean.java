/*
 * Collects WeChat payment parameters either from the query string of a Uri or from JSON through
 * the lowercase keys in @SerializedName, and lists them in toString.
 */
package com.melsarix.social.bean.pay;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class PayWXBean extends BaseBean {

    @SerializedName("appid")
    public String appId;
    @SerializedName("partnerid")
    public String partnerId;
    @SerializedName("prepayid")
    public String prepayId;
    public String timestamp;
    @SerializedName("packagename")
    public String packageName;
    @SerializedName("noncestr")
    public String nonce;
    public String sign;
    public String successRedictUrl;

    public PayWXBean(Uri info) {

        // A null Uri leaves every field null.
        if (info == null) {
            return;
        }
        appId = info.getQueryParameter("appid");
        partnerId = info.getQueryParameter("partnerid");
        nonce = info.getQueryParameter("noncestr");
        prepayId = info.getQueryParameter("prepayid");
        // getQueryParameter already decodes once, so this decodes a second time. A raw value of
        // Sign%253DWXPay becomes Sign%3DWXPay and then Sign=WXPay.
        packageName = Uri.decode(info.getQueryParameter("packagename"));
        timestamp = info.getQueryParameter("timestamp");
        sign = info.getQueryParameter("sign");
        successRedictUrl = info.getQueryParameter("url"); // 成功跳转链接

    }

    @Override
    public String toString() {
        // successRedictUrl is left out of the printed list.
        return super.toString() + "[\n" +
                "appid: " + appId + "\n" +
                "partnerid: " + partnerId + "\n" +
                "prepayid: " + prepayId + "\n" +
                "packagename: " + packageName + "\n" +
                "noncestr: " + nonce + "\n" +
                "timestamp: " + timestamp + "\n" +
                "sign: " + sign + "]";
    }
}
