/*
 * List-row card mirroring one trade record. setItem copies twenty values from a TradesBean one to
 * one and stores the child flag passed in. isOwn is not set here and stays false unless a caller
 * changes it.
 */
package com.melsarix.social.project.loveradio.card;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.loveradio.bean.TradesBean;

public class SuncChainListItemCard extends BaseCard {

    public String userId;

    public String tradeNo;

    public String paidAt;

    public String txId;

    public boolean isLoveBroadcast;

    public String loveBroadcast;

    public String id;

    public String orderNo;

    public String amount;

    public String refundAt;

    public String projectId;

    public String projectName;

    public String projectState;

    /**
     * The sun chain presenter appends this value to the project URI when the row is clicked; an
     * empty value makes the click do nothing.
     */
    public String projectUuid;

    public String totalAmount;

    public String projectCount;

    public String proviceId;

    public String cityId;

    public String content;

    public String address;

    public boolean child = false;

    public boolean isOwn = false;

    /**
     * Copies references only, so the card shares its string values with the bean. Calling it again
     * overwrites every copied field.
     */
    public void setItem(TradesBean bean, boolean child) {
        userId = bean.userId;
        tradeNo = bean.tradeNo;
        paidAt = bean.paidAt;
        txId = bean.txId;
        isLoveBroadcast = bean.isLoveBroadcast;
        loveBroadcast = bean.loveBroadcast;
        id = bean.id;
        orderNo = bean.orderNo;
        amount = bean.amount;
        refundAt = bean.refundAt;
        projectId = bean.projectId;
        projectName = bean.projectName;
        projectState = bean.projectState;
        projectUuid = bean.projectUuid;
        totalAmount = bean.totalAmount;
        projectCount = bean.projectCount;
        proviceId = bean.proviceId;
        cityId = bean.cityId;
        content = bean.content;
        address = bean.address;

        this.child = child;
    }
}
