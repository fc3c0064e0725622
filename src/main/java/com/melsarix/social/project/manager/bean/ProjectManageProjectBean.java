/*
 * Gson model of a project as returned with the manage header. Amounts, counts, days and times all
 * arrive as strings, so callers must parse them before doing any arithmetic. Only delReject and
 * contingencyNeed are real booleans.
 */
package com.melsarix.social.project.manager.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class ProjectManageProjectBean extends BaseBean {

    public String uuid;
    public String name;
    public String introduction;
    @SerializedName(value = "front_cover")
    public ProjectManageProjectCoverBean frontCover;
    public String state;
    public String template;
    /**
     * Like serverTime below, this is kept as unparsed text.
     */
    public String created;
    @SerializedName(value = "target_amount")
    public String targetAmount;
    @SerializedName(value = "raised_amount")
    public String raisedAmount;
    @SerializedName(value = "feed_count")
    public String feedCount;
    public String active;
    public String stopped;
    @SerializedName(value = "raise_days")
    public String raiseDays;
    @SerializedName(value = "time_left")
    public String timeLeft;
    @SerializedName(value = "follow_number")
    public String followNumber;
    @SerializedName(value = "support_number")
    public String supportNumber;
    @SerializedName(value = "share_number")
    public String shareNumber;
    public String url;
    @SerializedName(value = "exposure_number")
    public String exposureNumber;
    @SerializedName(value = "category_id")
    public String categoryId;
    @SerializedName(value = "del_countdown")
    public String delCountdown;
    @SerializedName(value = "del_confirm")
    public String delConfirm;
    @SerializedName(value = "del_reject")
    public boolean delReject;//是否被驳回
    @SerializedName(value = "verify_state")
    public String verifyState;
    @SerializedName(value = "server_time")
    public String serverTime;
    @SerializedName(value = "contingency_state")
    public String contingencyState;
    @SerializedName(value = "contingency_need")
    public boolean contingencyNeed;//是否展示紧急联系人 true展示 false不展示


}
