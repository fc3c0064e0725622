/*
 * Rating summary for an appraisal detail: star scores for seller, shipping and goods, a latest
 * rate, a total and a tag list. Every value is kept as a string, as received. The constructor sets
 * the score card type.
 */
package com.melsarix.social.trade.appraise.card.project;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.card.BaseCard;

import java.util.List;

public class ProjectAppraiseDetailScoreCard extends BaseCard {
    @SerializedName("latest_rate")
    public String latestRate;
    @SerializedName("seller_star")
    public String sellerStar;
    @SerializedName("ship_star")
    public String shipStar;
    @SerializedName("goods_star")
    public String goodsStar;
    /**
     * ProjectAppraiseDetailTagCard holds tags of this same type.
     */
    public List<ProjectAppraiseDetailTag> tags;
    public String total;

    public ProjectAppraiseDetailScoreCard() {
        this.cardType = TYPE_PROJECT_APPRAISE_DETAIL_SCORE;
    }
}
