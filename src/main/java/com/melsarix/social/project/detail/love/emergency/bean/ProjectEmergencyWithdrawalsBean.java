/*
 * Gson model for an emergency withdrawal: nested hospital and public-account objects plus patient
 * name, hospital name, hospital id, current amount and hotline, all kept as strings.
 */
package com.melsarix.social.project.detail.love.emergency.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class ProjectEmergencyWithdrawalsBean extends BaseBean {
    public HospitalBean hospital;

    @SerializedName("public_account")
    public PublicAccountBean publicAccount;

    @SerializedName("patient_name")
    public String patientName;

    @SerializedName("hospital_name")
    public String hospitalName;

    @SerializedName("hospital_id")
    public String hospitalId;

    /**
     * The amount arrives as a string, so any arithmetic needs the caller to parse it.
     */
    @SerializedName("current_amount")
    public String currentAmount;

    public String hotline;
}
