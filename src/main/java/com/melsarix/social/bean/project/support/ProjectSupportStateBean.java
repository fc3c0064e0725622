/*
 * Answer to whether the user already paid: Gson maps is_paid to processed, alongside an optional
 * insurance button and a coupon amount.
 */
package com.melsarix.social.bean.project.support;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

/**
 * 是否已经支持过项目返回数据
 */

public class ProjectSupportStateBean extends BaseBean {

    @SerializedName("is_paid")
    public final boolean processed;

    @SerializedName("insurance_complement")
    public ProjectSupportInsuranceButton insuranceComplement;

    @SerializedName("coupon_amount")
    public double couponAmount;

    /**
     * Builds a state in code; processed cannot change afterwards because it is final.
     */
    public ProjectSupportStateBean(boolean processed) {
        this.processed = processed;
    }
}
