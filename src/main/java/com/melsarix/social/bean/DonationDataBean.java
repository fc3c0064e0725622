/*
 * Wrapper that unpacks the love_reward object into a DonationBean.
 */
package com.melsarix.social.bean;

import com.google.gson.annotations.SerializedName;

public class DonationDataBean extends BaseBean {
    @SerializedName("love_reward")
    public DonationBean loveReward;
}
