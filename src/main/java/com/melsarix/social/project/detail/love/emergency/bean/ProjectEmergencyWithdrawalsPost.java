/*
 * Request body for an emergency withdrawal that reuses HospitalBean and PublicAccountBean and
 * carries the amount as a string.
 */
package com.melsarix.social.project.detail.love.emergency.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class ProjectEmergencyWithdrawalsPost extends BaseBean {
    public HospitalBean hospital;

    @SerializedName("public_account")
    public PublicAccountBean publicAccount;

    public String amount;
}
