/*
 * Callbacks for reporting a payment's start, cancellation, finish or failure, a social pay
 * success, and messages or errors to show.
 */
package com.melsarix.social.service.pay;

import com.melsarix.social.bean.pay.PaySocialResponseBeanGo;

public interface PayCallback {

    void onPayStart();
    void onPayCancel();
    void onPayFinish();
    void onPayFailure(Throwable throwable);
    void onSocialPaySuccess(PaySocialResponseBeanGo paySocialResponseBeanGo);
    void showPayMessage(String msg);
    void showPayError(String msg);

}
