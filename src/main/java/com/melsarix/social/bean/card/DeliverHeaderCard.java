package com.melsarix.social.bean.card;

import com.melsarix.social.trade.common.bean.TradeBean;

/**
 * Head of the delivery detail list: the order whose address is shown.
 */
public class DeliverHeaderCard extends BaseCard {
    public TradeBean order;

    public DeliverHeaderCard(TradeBean order) {
        this.order = order;
        this.cardType = TYPE_DELIVER_HEADER;
    }
}
