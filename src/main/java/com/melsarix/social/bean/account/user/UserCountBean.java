/*
 * Extends the project counts with coupon and rate counts and a balance string; the only
 * constructor sets just the balance, leaving both counts at 0.
 */
package com.melsarix.social.bean.account.user;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.project.ProjectCountBean;

public class UserCountBean extends ProjectCountBean {

    @SerializedName("coupon_count")
    public int couponCount;

    @SerializedName("rate_count")
    public int rateCount;

    @SerializedName("social_balance")
    public String socialBalance;

    public UserCountBean(String socialBalance) {
        this.socialBalance = socialBalance;
    }
}
