/*
 * Holds a hospital, an inpatient value and, from is_hospital_account, whether the account is a
 * hospital account.
 */
package com.melsarix.social.project.love.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class ProjectCheckHospitalAccountBean extends BaseBean {
    public String hospital;
    public String inpatient;
    @SerializedName("is_hospital_account")
    public boolean isHospitalAccount;
}
