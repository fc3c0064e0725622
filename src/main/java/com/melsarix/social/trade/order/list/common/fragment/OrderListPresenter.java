package com.melsarix.social.trade.order.list.common.fragment;

public interface OrderListPresenter {

    void loadOrders(String action);

    void cancelOrder(String orderNo);

    void confirmReceipt(String orderNo);

    void destroy();
}
