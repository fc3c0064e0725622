package com.melsarix.social.trade.order.detail;

import android.content.Intent;

import com.melsarix.social.trade.common.bean.BottomMenuBean;

public interface OrderDetailPresenter {

    void init();

    /**
     * Reads the order number from the route go/order/{no}, the query parameters "order_id" or
     * "order", or the extras "orderId" or "order_no".
     */
    void handleIntent(Intent intent);

    void loadOrder();

    /**
     * The status or delivery row was tapped: shows the logistics once the order has shipped.
     */
    void openOrderProgress();

    void onBottomMenuClick(BottomMenuBean bottomMenuBean);

    void confirmReceipt();

    /**
     * Cancels the unpaid order.
     */
    void cancelSupport();

    void destroy();
}
