package com.melsarix.social.bean.card;

import com.melsarix.social.trade.order.deliver.LogisticBean;

/**
 * One entry of the delivery timeline; the first and last entries are drawn differently.
 */
public class DelivereItemCard extends BaseCard {
    public LogisticBean.LogisticTimelineItemBean logisticTimelineItemBean;
    public boolean isFirstExpress;
    public boolean isLastExpress;

    public DelivereItemCard(LogisticBean.LogisticTimelineItemBean logisticTimelineItemBean, boolean isFirstExpress, boolean isLastExpress) {
        this.logisticTimelineItemBean = logisticTimelineItemBean;
        this.isFirstExpress = isFirstExpress;
        this.isLastExpress = isLastExpress;
        this.cardType = TYPE_DELIVER_ITEM;
    }
}
