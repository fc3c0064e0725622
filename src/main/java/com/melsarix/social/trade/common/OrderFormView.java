package com.melsarix.social.trade.common;

/**
 * Page side shared by the order forms (complaint, refund request, refund appeal): the presenter
 * turns the commit item off and shows the loading while a form is sent, and reports the failure.
 */
public interface OrderFormView {

    void setCommitEnabled(boolean enabled);

    void showMessage(String message);

    void showLoading();

    void hideLoading();
}
