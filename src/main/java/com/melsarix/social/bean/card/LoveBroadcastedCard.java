/*
 * Card for one broadcast entry, copying icon, place, time, amount, count, like, id and redirect
 * link from a LoveBroadcastedListBean.
 */
package com.melsarix.social.bean.card;

import com.melsarix.social.broadcast.list.LoveBroadcastedListBean;

public class LoveBroadcastedCard extends BaseCard {
    public String icon;
    public String region;
    public String time;
    public String money;
    public String count;
    public String like;
    public String loveBroadcastId;

    public LoveBroadcastedCard() {
    }

    public LoveBroadcastedCard(LoveBroadcastedListBean loveBroadcastedBean) {
        icon = loveBroadcastedBean.iconUrl;
        // Province and city are joined with no separator, so a null part appears as the text
        // "null".
        region = loveBroadcastedBean.provinceName + loveBroadcastedBean.cityName;
        time = loveBroadcastedBean.createdAt;
        money = loveBroadcastedBean.amount;
        count = loveBroadcastedBean.count;
        like = loveBroadcastedBean.like;
        loveBroadcastId = loveBroadcastedBean.loveBroadcastId;
        uri = loveBroadcastedBean.redirectApp;
    }
}
