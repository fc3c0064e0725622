/*
 * Gson target for the result of publishing a love broadcast. It holds the total amount, project
 * count and region sent back, a share URL, and the love point total along with how much was added.
 */
package com.melsarix.social.project.loveradio.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class LoveRadioPublishSuccessBean extends BaseBean {
    @SerializedName("total_amount")
    public int totalAmount;
    @SerializedName("donate_cnt")
    public int donateCnt;
    @SerializedName("province_id")
    public int provinceId;
    @SerializedName("city_id")
    public int cityId;
    @SerializedName("share_url")
    public String shareUrl;
    @SerializedName("love_point")
    public int lovePoint;
    @SerializedName("love_point_added")
    public int lovePointAdded;
}
