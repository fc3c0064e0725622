/*
 * Groups advertisement entries with two display strings, sum_money and love_value, both kept as
 * strings rather than numbers.
 */
package com.melsarix.social.bean.project.support;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

/**
 * 广告信息
 */

public class SupportSuccessLoveBean extends BaseBean {
    @SerializedName("sum_money")
    public String sumMoney;
    public List<SupportSuccessADBean> list;
    @SerializedName("love_value")
    public String loveValue;
}
