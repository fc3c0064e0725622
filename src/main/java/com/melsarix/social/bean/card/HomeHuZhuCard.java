/*
 * Summary card whose JSON keys map through SerializedName. setRefreshData copies nine values from
 * another instance: icon, individualAccumulation, title, subTitle, tagline, peopleAmount,
 * totalAmount, peopleWeek and sort.
 */
package com.melsarix.social.bean.card;

import com.google.gson.annotations.SerializedName;

public class HomeHuZhuCard extends BaseCard {
    public String icon;
    public String title;
    @SerializedName("sub_title")
    public String subTitle;
    public String tagline;
    @SerializedName("total_amount")
    public String totalAmount;
    @SerializedName("people_amount")
    public String peopleAmount;              //累计互助人数
    @SerializedName("people_week")
    public String peopleWeek;
    @SerializedName("individual_accumulation")
    public String individualAccumulation;             //累计保障
    public String url;

    /**
     * url and the other inherited fields are not copied, so they keep whatever this card held
     * before.
     */
    public void setRefreshData(HomeHuZhuCard huZhuCard) {
        this.icon = huZhuCard.icon;
        this.individualAccumulation = huZhuCard.individualAccumulation;
        this.title = huZhuCard.title;
        this.subTitle = huZhuCard.subTitle;
        this.tagline = huZhuCard.tagline;
        this.peopleAmount = huZhuCard.peopleAmount;
        this.totalAmount = huZhuCard.totalAmount;
        this.peopleWeek = huZhuCard.peopleWeek;
        this.sort = huZhuCard.sort;
    }
}
