/*
 * Declares the two halves of the payment flow: a presenter that places the order, and a view that
 * hands the returned payment data to the WeChat or Alipay SDK and reports the outcome. Both
 * interfaces are package-private, so code outside this package reaches them through PayManager.
 */
package com.melsarix.social.pay;

import com.melsarix.social.bean.pay.PaySocialPostBeanGo;
import com.melsarix.social.bean.pay.PaySocialResponseBeanGo;
import com.melsarix.social.service.ServiceLifecycle;

public class PayContract {
    interface PayView {
        /**
         * 释放资源
         */
        void release();

        /**
         * 设置订单号
         *
         * @param orderNo 订单号
         */
        void setOrderNo(String orderNo);

        /**
         * 获取订单号
         */
        String getOrderNo();

        /**
         * 设置流水号
         */
        void setTradeNo(String tradeNo);

        /**
         * 是否安装微信客户端
         */
        boolean isWxInstalled();

        /**
         * 支付相应
         *
         * @param payType  下单类别，决定支付结果的回调方式（10 或 20）
         * @param goodType 支付方式，3 为支付宝，其余为微信
         * @param extData  扩展参数
         * @param data     下单返回的支付信息
         */
        void onPayResponse(int payType, int goodType, String extData, PaySocialResponseBeanGo data);

        /**
         * 支付宝APP支付
         */
        void payWithAlipay(String orderInfo);
    }

    /**
     * In the shown implementation, release sets the subscription holder to null, so pay must not
     * be called after release.
     */
    interface PayPresenter extends ServiceLifecycle {
        /**
         * 支付
         *
         * @param postData 生成的订单信息
         * @param extData  附加的扩展信息
         */
        void pay(PaySocialPostBeanGo postData, String extData);
    }
}
