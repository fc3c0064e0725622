/*
 * Reads a like flag and like count from JSON and copies them onto either of two card types,
 * turning the string flag into a boolean.
 */
package com.melsarix.social.project.loveradio.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.project.loveradio.card.LoveRadioContributeHeadCard;
import com.melsarix.social.project.loveradio.card.LoveRadioListContributeCard;

/**
 * 爱心广播赞信息
 */
public class LoveRadioZanBean extends BaseBean {
    @SerializedName("liked")
    public String zan;
    @SerializedName("like_count")
    public String zanNum;

    public LoveRadioZanBean() {
    }

    /**
     * True only when liked is exactly "1". Null, empty, "0" and "true" all give false.
     */
    public boolean getIsSelect() {
        return !TextUtils.isEmpty(zan) && "1".equals(zan);
    }

    public void setZan(LoveRadioListContributeCard card) {
        card.zanIsSelect = getIsSelect();
        card.zanNum = zanNum;
    }

    public void setZan(LoveRadioContributeHeadCard card) {
        card.zanIsSelect = getIsSelect();
        card.zanNum = zanNum;
    }
}
