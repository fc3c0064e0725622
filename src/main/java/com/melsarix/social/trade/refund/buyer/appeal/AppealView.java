package com.melsarix.social.trade.refund.buyer.appeal;

/**
 * Page side of the refund appeal form.
 */
public interface AppealView {

    void setCommitEnabled(boolean enabled);

    void showSubmittedDialog();

    void showMessage(String message);

    void showLoading();

    void hideLoading();

    void onComplete();
}
