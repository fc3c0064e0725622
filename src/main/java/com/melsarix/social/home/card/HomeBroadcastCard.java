/*
 * Broadcast card that Gson fills from snake_case keys, including a nested latest broadcast.
 * setData copies the display fields from another parsed card and takes the given position as its
 * sort value.
 */
package com.melsarix.social.home.card;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.card.BaseCard;

/**
 *
 * 导播
 */
public class HomeBroadcastCard extends BaseCard {

    public String icon;
    public String title;
    @SerializedName("sub_title")
    public String subtitle;
    @SerializedName("need_help_amount")
    public String needHelpAmount;
    public int cityId;
    public int provinceId;
    public String address;
    @SerializedName("latest_broadcast")
    public Broadcast latestBroadcast;

    /**
     * Copies only the icon, title, subtitle, amount and latest broadcast, so cityId, provinceId
     * and address keep their current values. The latest broadcast object is shared, not copied.
     */
    public void setData(HomeBroadcastCard homeBroadcastCard, int mPosition) {
        this .sort = mPosition;
        this.icon = homeBroadcastCard.icon;
        this.title = homeBroadcastCard.title;
        this.subtitle = homeBroadcastCard.subtitle;
        this.needHelpAmount = homeBroadcastCard.needHelpAmount;
        this.latestBroadcast = homeBroadcastCard.latestBroadcast;

    }

    /**
     * An inner class, so each instance is tied to an enclosing HomeBroadcastCard.
     */
    public class Broadcast extends BaseCard {

        public String avatar;
        public String nickname;
        public String content;
        @SerializedName("total_amount")
        public String totalAmount;
        @SerializedName("help_amount")
        public String helpAmount;
    }
}
