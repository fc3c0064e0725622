/*
 * Contract for starting a WeChat payment from an order bean and checking that the client is
 * installed.
 */
package com.melsarix.social.service.pay;

import com.melsarix.social.bean.pay.PayWXBean;
import com.melsarix.social.service.DestroyListener;

public interface WxPayView extends DestroyListener {
    void pay(PayWXBean wxBean);
    boolean isWXAppInstalled();
}
