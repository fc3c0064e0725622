/*
 * Gson model holding a notice string and an activity type read from activity_type.
 */
package com.melsarix.social.bean;

import com.google.gson.annotations.SerializedName;

public class AdvertisingBean extends BaseBean {
    /*公告*/
    public String notice;
    /*活动类型*/
    @SerializedName("activity_type")
    public String activityType;
}
