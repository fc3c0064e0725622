/*
 * Gson model of a donation campaign config; DonationBean searches its DonationConfigItemBean list
 * by quota, and the switch key is read into mSwitch.
 */
package com.melsarix.social.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DonationConfigBean extends BaseBean {

    /*开始时间*/
    @SerializedName("start_at")
    public String startAt;
    /*结束时间*/
    @SerializedName("end_at")
    public String endAt;
    /*活动配置*/
    @SerializedName("list")
    public List<DonationConfigItemBean> list;
    /*是否开放捐赠*/
    @SerializedName("switch")
    public boolean mSwitch;

}
