package com.melsarix.social.trade.refund.buyer.appeal;

import com.melsarix.social.trade.common.OrderFormView;

/**
 * Page side of the refund appeal form.
 */
public interface AppealView extends OrderFormView {

    void showSubmittedDialog();

    void onComplete();
}
