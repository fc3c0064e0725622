/*
 * Operations the presenter and PayManager call on the payment side: storing order ids, starting
 * WeChat or Alipay payment, and teardown.
 */
package com.melsarix.social.pay;

import com.melsarix.social.bean.pay.PaySocialResponseBeanGo;

interface PayView {
    void setTradeNo(String tradeNo);

    void setOrderNo(String orderNo);

    String getOrderNo();

    void payByChannel(int payType, int payment, String trackName, PaySocialResponseBeanGo data);

    void payAlipay(String param);

    boolean isWXAppInstalled();

    void onDestroy();
}
