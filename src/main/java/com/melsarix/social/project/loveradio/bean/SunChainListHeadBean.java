/*
 * Summary figures for the sun-chain list header, mapped by Gson from snake_case JSON keys. Every
 * value stays a String, so any numeric use needs parsing by the caller.
 */
package com.melsarix.social.project.loveradio.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class SunChainListHeadBean extends BaseBean {

    // 注册时间
    @SerializedName("reg_time")
    public String regTime;
    // 爱心值
    @SerializedName("love_num")
    public String loveNum;
    // 支持的人数
    @SerializedName("paid_num")
    public String paidNum;
    // 支持的总金额
    @SerializedName("paid_amount")
    public String paidAmount;
}
