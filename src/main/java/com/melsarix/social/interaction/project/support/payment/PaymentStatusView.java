/*
 * Declares the screen callbacks that the payment status presenter drives. There is a result method
 * for each project template, a coupon variant, loading and error hooks, and a goods display. It
 * also inherits the members of WxPayResultPresenter.
 */
package com.melsarix.social.interaction.project.support.payment;

import com.melsarix.social.bean.pay.PayAnLianStatusBean;
import com.melsarix.social.bean.pay.PayHFESStatusBean;
import com.melsarix.social.bean.pay.PayLeukemiaStatusBean;
import com.melsarix.social.bean.project.support.ProjectSupportInsuranceButton;
import com.melsarix.social.interaction.payment.wx.WxPayResultPresenter;

/**
 * 支付状态
 */
public interface PaymentStatusView extends WxPayResultPresenter {

    void showSupportResult(String uuid, String orderNo, String template);
    /**
     * The presenter passes bean.couponAmount as amount and bean.insuranceComplement as bundle;
     * title and cover come straight from Intent extras and may be null.
     */
    void showSupportResultWithCoupon(String uuid, String template, String title, String cover, double amount, String orderNo, ProjectSupportInsuranceButton bundle);
    void hideStatusLoading();

    void showLeukemiaResult(PayLeukemiaStatusBean bean, String orderNo);
    void showAnLianResult(PayAnLianStatusBean bean, String orderNo);
    void showHongFuResult(PayHFESStatusBean bean, String orderNo);

    /**
     * Receives the orderGoodsId of a together order once its polled int state equals 10.
     */
    void showOrderGoods(int orderGoodsId);

    void showLeukemiaError();
}
