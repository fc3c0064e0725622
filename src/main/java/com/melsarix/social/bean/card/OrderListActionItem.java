/*
 * Action entry on an order in the order list. It ties an action id, kept in cardId, to its label
 * and to the order it acts on.
 */
package com.melsarix.social.bean.card;

import com.melsarix.social.trade.order.list.OrderListItemBean;

/**
 * 订单列表的操作项
 */

public class OrderListActionItem extends BaseCard {

    public String des;
    public OrderListItemBean order;

    public OrderListActionItem(int cardId, String des, OrderListItemBean order) {
        this.cardId = cardId;
        this.des = des;
        this.order = order;
    }

    /**
     * These constants give action ids the values 1 to 9; SellerPageCard uses 10 for its own id.
     */
    public static final int ID_CANCLE_ORDER = 1;
    public static final int ID_REPAY_ORDER = 2;
    public static final int ID_REFUND = 3;
    public static final int ID_LOGISTIC = 4;
    public static final int ID_ORDER_DETAIL = 5;
    public static final int ID_CONFIRM = 6;
    public static final int ID_RATE = 7;
    public static final int ID_REFUND_PRECESS = 8;
    public static final int ID_BUY_MORE = 9;

    public OrderListActionItem() {
    }
}
