/*
 * Builds the rating card that shows goods and shipping stars, an optional appended follow-up and a
 * flag for manager-facing display. Star values are kept as strings: list entries supply them as
 * strings already, while appeal-init data is converted with String.valueOf.
 */
package com.melsarix.social.trade.appraise.card;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.trade.appraise.bean.AppraiseListBean;
import com.melsarix.social.trade.appraise.my.append.AppealInitBean;

public class AppraiseProjectRateCard extends BaseCard {

    public String id;
    /**
     * 物品评分
     */
    @SerializedName("goods_star")
    public String goodsStar;
    /**
     * 物流评分
     */
    @SerializedName("ship_star")
    public String shipStar;

    /**
     * 用户评论追加卡片
     */
    public AppriseAppendCard append;

    /**
     * Defaults to true; only the two-argument constructors change it.
     */
    public boolean isManagerAppraiseDisplay = true;


    public AppraiseProjectRateCard() {
        cardType = TYPE_APPRAISE_PROJECT_RATE;
    }

    public AppraiseProjectRateCard(AppraiseListBean bean) {
        this();
        if (bean == null) {
            return;
        }
        id = bean.id;
        append = bean.append;
        goodsStar = bean.goodsStar;
        shipStar = bean.shipStar;
    }

    public AppraiseProjectRateCard(AppraiseListBean bean, boolean isManagerAppraiseDisplay) {
        this(bean);
        // Set after this(bean), so the caller's flag still applies when bean is null and that
        // constructor returned early.
        this.isManagerAppraiseDisplay = isManagerAppraiseDisplay;
    }

    public AppraiseProjectRateCard(AppealInitBean bean, boolean isManagerAppraiseDisplay) {
        this();
        this.isManagerAppraiseDisplay = isManagerAppraiseDisplay;
        if (bean.rate != null) {
            // Numeric rate values become strings, e.g. a star count of 4 is stored as "4"; append
            // is not filled from this source.
            id = String.valueOf(bean.rate.id);
            goodsStar = String.valueOf(bean.rate.stars);
            shipStar = String.valueOf(bean.rate.shipStars);
        }
    }

}
