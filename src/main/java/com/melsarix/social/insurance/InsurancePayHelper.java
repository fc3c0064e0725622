package com.melsarix.social.insurance;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.pay.PaySocialPostBeanGo;
import com.melsarix.social.bean.pay.PaySocialResponseBeanGo;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BaseView;
import com.melsarix.social.pay.PayManager;
import com.melsarix.social.service.pay.PayCallback;
import com.melsarix.social.util.PageRouter;

/**
 * Pays the order of an insurance page. Once the payment has been made, the payment state page of
 * the template is opened, which asks the server whether the order is paid, and the page closes.
 * Failures and messages of the payment are shown on the page.
 */
public class InsurancePayHelper implements PayCallback {

    private final Context context;
    private final BaseView view;
    private final String template;
    private PayManager payManager;
    private String uuid;

    /**
     * @param template leukemia, an_lian_zhen_ai or hong_fu_e_sheng, as the payment state page
     *                 knows them
     */
    public InsurancePayHelper(Context context, BaseView view, String template) {
        this.context = context;
        this.view = view;
        this.template = template;
    }

    /**
     * uuid names the project the insurance was bought from and may be empty; the order number
     * then stands in for it on the payment state page.
     */
    public void requestPay(PaySocialPostBeanGo post, String uuid) {
        this.uuid = uuid;
        if (payManager == null) {
            payManager = new PayManager(context, this);
        }
        view.showLoading(false);
        payManager.requestPay(post, TextUtils.isEmpty(uuid) ? template : uuid);
    }

    @Override
    public void onPayStart() {
        view.hideLoading();
        String orderNo = payManager.getOrderNo();
        PageRouter.openSupportState(context, TextUtils.isEmpty(uuid) ? orderNo : uuid, template, orderNo);
        view.onComplete();
    }

    @Override
    public void onPayCancel() {
        view.hideLoading();
    }

    @Override
    public void onPayFinish() {
        view.hideLoading();
    }

    @Override
    public void onPayFailure(Throwable throwable) {
        view.hideLoading();
        view.showMessage(throwable instanceof ErrorCodeException ? throwable.getMessage() : "创建订单失败，请稍后重试");
    }

    @Override
    public void onSocialPaySuccess(PaySocialResponseBeanGo paySocialResponseBeanGo) {
        view.hideLoading();
    }

    @Override
    public void showPayMessage(String msg) {
        view.hideLoading();
        view.showMessage(msg);
    }

    @Override
    public void showPayError(String msg) {
        view.hideLoading();
        view.showMessage(msg);
    }

    public void destroy() {
        if (payManager != null) {
            payManager.destroy();
            payManager = null;
        }
    }
}
