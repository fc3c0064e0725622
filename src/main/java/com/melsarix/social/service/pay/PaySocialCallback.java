/*
 * Callback contract through which a payment flow reports success with its response bean, failure,
 * cancellation, user-facing messages and loading-indicator changes.
 */
package com.melsarix.social.service.pay;

import com.melsarix.social.bean.pay.PaySocialResponseBeanGo;

public interface PaySocialCallback {

    void onPaySuccess(PaySocialResponseBeanGo responseBean);

    void onPayError(Throwable throwable);

    void showMessage(String message);

    void showErrorMessage(String message);

    void showLoading();

    void hideLoading();

    void onPayCancel();

}
