package com.melsarix.social.interaction.project.support.payment;

import com.melsarix.social.interaction.payment.wx.WxPayResultView;

/**
 * 支付状态
 */
public interface PaymentStatusPresenter extends WxPayResultView {

}
