package com.melsarix.social.trade.order.list.common.fragment;

import com.melsarix.social.trade.order.list.OrderListItemBean;

import java.util.List;

/**
 * Page side of one order list tab.
 */
public interface OrderListView {

    /**
     * action is "refresh" or "loadMore".
     */
    void showOrders(List<OrderListItemBean> orders, String action);

    void onLoadFinished();

    /**
     * An order changed state (cancelled, receipt confirmed): reload this list and the tab counts.
     */
    void onOrderChanged();

    void showMessage(String message);
}
