/*
 * Callbacks the payment status checker uses to show an outcome: a paid order with its goods id, a
 * support result as a detail or success screen, a failed or unknown status, or a success screen
 * carrying the bean of the endpoint that confirmed it. close and onComplete are inherited, not
 * declared here.
 */
package com.melsarix.social.interaction.pay.status;

import com.melsarix.social.bean.pay.PayAnLianStatusBean;
import com.melsarix.social.bean.pay.PayHFESStatusBean;
import com.melsarix.social.bean.pay.PayLeukemiaStatusBean;
import com.melsarix.social.bean.project.support.ProjectSupportInsuranceButton;
import com.melsarix.social.interaction.pay.result.PayResultView;

/**
 * 支付结果View
 */

public interface PayStatusView extends PayResultView {
    // 支付成功，返回订单商品ID
    void onOrderGoodsReady(int orderGoodsId);
    // 状态不明
    void showStatusUnknown();

    void showSupportDetail(String uuid, String orderId, String template);

    /**
     * buttonInfo receives the insuranceComplement field of the support-state response.
     */
    void showSupportSuccess(String uuid, String template, String title, String cover, double couponAmount, String orderId, ProjectSupportInsuranceButton buttonInfo);

    void showPayFailed();

    void showPaySuccess(PayLeukemiaStatusBean payLeukemiaStatusBean, String orderId);

    void showPaySuccess(PayAnLianStatusBean payAnLianStatusBean, String orderId);
  void showPaySuccess(PayHFESStatusBean payHFESStatusBean, String orderId);

}
