/*
 * Insurance summary card whose snake_case JSON keys map to fields through SerializedName. setData
 * copies the eight content fields from another instance, typically a freshly parsed one, and takes
 * its sort from the caller rather than from the source.
 */
package com.melsarix.social.bean.card;

import com.google.gson.annotations.SerializedName;

/**
 * description:首页保险卡片
 */
public class HomeEInsuranceCard extends BaseCard {

    public String icon;
    public String title;
    @SerializedName("sub_title")
    public String subTitle;
    public String tagline;
    @SerializedName("people_amount")
    public String peopleAmount;
    @SerializedName("people_today")
    public String peopleToday;
    @SerializedName("people_week")
    public String peopleWeek;
    public String url;

    /**
     * Leaves uri, cardId and the other inherited fields unchanged, so only content and position
     * are refreshed.
     */
    public void setData(HomeEInsuranceCard homeEInsuranceCard, int sort) {
        this.url = homeEInsuranceCard.url;
        this.icon = homeEInsuranceCard.icon;
        this.title = homeEInsuranceCard.title;
        this.subTitle = homeEInsuranceCard.subTitle;
        this.tagline = homeEInsuranceCard.tagline;
        this.peopleAmount = homeEInsuranceCard.peopleAmount;
        this.peopleToday = homeEInsuranceCard.peopleToday;
        this.peopleWeek = homeEInsuranceCard.peopleWeek;
        this.sort = sort;
    }

}
