package com.melsarix.social.trade.order.list.common.container;

public interface OrdersPresenter {

    void loadOrderCounts(String template);
}
