/*
 * Composite card with a progress block, two lists of items and their titles, all read from
 * snake_case JSON keys. The constructor pins sort to 20. setRefreshData swaps in the content
 * fields of another instance by reference, leaving sort and the other inherited fields as they
 * were. The two nested classes hold the progress values and the per-item icon, name and value.
 */
package com.melsarix.social.bean.card;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeSunChainCard extends BaseCard {

    @SerializedName("progress_card")
    public ProgressCard progressCard;
    @SerializedName("progress_card_title")
    public String progressCardTitle;
    @SerializedName("disease_card")
    public List<HomeCardsItem> diseaseCard;
    @SerializedName("disease_card_title")
    public String diseaseCardTitle;
    @SerializedName("love_point_card")
    public List<HomeCardsItem> lovePointCard;
    @SerializedName("love_point_card_title")
    public String lovePointCardTitle;
    @SerializedName("sub_title")
    public String subTitle;
    public String title;

    public HomeSunChainCard() {
        sort = 20;
    }

    /**
     * Lists and the progress object are shared with the source card, so later changes to the
     * source also show here.
     */
    public void setRefreshData(HomeSunChainCard homeSunChainCard) {
        this.progressCard = homeSunChainCard.progressCard;
        this.progressCardTitle = homeSunChainCard.progressCardTitle;
        this.diseaseCard = homeSunChainCard.diseaseCard;
        this.diseaseCardTitle = homeSunChainCard.diseaseCardTitle;

        this.lovePointCard = homeSunChainCard.lovePointCard;
        this.lovePointCardTitle = homeSunChainCard.lovePointCardTitle;

        this.subTitle = homeSunChainCard.subTitle;
        this.title = homeSunChainCard.title;
    }

    /**
     * Inner card for progress; progress and isAnimation have no SerializedName, so they are read
     * under their own field names.
     */
    public class ProgressCard extends BaseCard {

        /**
         * 累计
         */
        @SerializedName("raisefund_today")
        public String raisefundToday;
        /**
         * 约定
         */
        @SerializedName("raisefund_expect")
        public String raisefundExpect;
        /**
         * 进度
         */
        public int progress;
        /**
         * 是否动画
         */
        public boolean isAnimation;
    }

    /**
     * Inner card for one item of the disease or love point lists, holding an icon, name and value
     * as strings.
     */
    public class HomeCardsItem extends BaseCard {
        public String icon;
        public String name;
        public String value;
    }
}
