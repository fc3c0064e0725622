/*
 * Header card for the sun-chain list, holding a uuid, love points and the total supported amount.
 */
package com.melsarix.social.project.loveradio.card;

import com.melsarix.social.bean.card.BaseCard;

/**
 * @describe 配资列表头部Card
 */

public class SunChainHeadCard extends BaseCard {

    public String uuid;
    public String lovePoint;        //爱心值
    public String amount;           //总支持金额
}
