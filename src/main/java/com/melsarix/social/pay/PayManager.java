/*
 * Builds one PayViewImpl and one PaySocialPresenter that share the caller's PayCallback, then
 * forwards calls to them. requestPay goes to the presenter, which submits the order and hands the
 * reply to the view. Alipay, the WeChat install check and the order number go straight to the
 * view.
 */
package com.melsarix.social.pay;

import android.content.Context;

import com.melsarix.social.bean.pay.PaySocialPostBeanGo;
import com.melsarix.social.service.pay.PayCallback;

public class PayManager {

    private PayView payView;
    private PayPresenter payPresenter;

    public PayManager(Context context, PayCallback callback) {
        payView = new PayViewImpl(context, callback);
        payPresenter = new PaySocialPresenter(payView, callback);
    }

    public void requestPay(PaySocialPostBeanGo postBeanGo, String trackName) {
        payPresenter.requestPay(postBeanGo, trackName);
    }

    public boolean isWxAppInstalled() {
        return payView.isWXAppInstalled();
    }

    public void destroy() {
        // The presenter is torn down first, cancelling the order request, before the view
        // unregisters from EventBus and drops its Alipay work.
        payPresenter.onDestroy();
        payView.onDestroy();
    }

    public void payAlipay(String param){
        payView.payAlipay(param);
    }

    public String getOrderNo() {
        return payView.getOrderNo();
    }
}
