package com.melsarix.social.trade.refund.buyer.appeal;

import android.content.Intent;

import com.melsarix.social.interaction.Presenter;

public interface AppealPresenter extends Presenter {

    /**
     * Reads the order number from the query parameter "order" of the launching Intent's data URI.
     */
    void initData(Intent intent);

    void submitAppeal(AppealBean bean);
}
