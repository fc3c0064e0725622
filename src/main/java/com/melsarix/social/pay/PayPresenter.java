/*
 * Contract for submitting a pay order; onDestroy comes from DestroyListener.
 */
package com.melsarix.social.pay;

import com.melsarix.social.bean.pay.PaySocialPostBeanGo;
import com.melsarix.social.service.DestroyListener;

interface PayPresenter extends DestroyListener {
    void requestPay(PaySocialPostBeanGo paySocialPostBeanGo, String trackName);
}
