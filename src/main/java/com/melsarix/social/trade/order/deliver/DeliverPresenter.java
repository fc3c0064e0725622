package com.melsarix.social.trade.order.deliver;

import android.content.Intent;

import com.melsarix.social.interaction.Presenter;

public interface DeliverPresenter extends Presenter {

    /**
     * Reads the order number from the route go/order/{no}/logistic, or from the query parameter
     * "order", or from the extra "order_no".
     */
    void initData(Intent intent);

    void loadData();
}
