package com.melsarix.social.trade.refund.common;

import android.content.Intent;

import com.melsarix.social.interaction.Presenter;

public interface RefundPresenter extends Presenter {

    /**
     * Reads order, amount and modify from the query of the launching Intent's data URI and fills
     * the reason options and the amount.
     */
    void initData(Intent intent);

    /**
     * True when an existing refund request is being edited.
     */
    boolean isModify();

    void requestRefund(RefundRequestBean bean);

    void updateRefund(RefundRequestBean bean);
}
