/*
 * Header data of a sale project's detail page: owner, dates, state, amounts and progress.
 * JSON keys are snake_case, mapped through SerializedName.
 */
package com.melsarix.social.bean.project.detail;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.account.user.UserBean;

public class ProjectDetailBean3 {

    public UserBean user;
    public String title;
    @SerializedName("created_at")
    public String createdAt;
    public int state;
    @SerializedName("remaining_days")
    public int remainingDays;
    public double progress;
    @SerializedName("total_amount")
    public String totalAmount;
    @SerializedName("current_amount")
    public String currentAmount;
    @SerializedName("backed_count")
    public int backedCount;
    @SerializedName("is_owner")
    public boolean isOwner;
    public String label;
    @SerializedName("expired_time")
    public int expiredTime;
    @SerializedName("chat_disabled")
    public boolean chatDisabled;
}
