/*
 * Declares fetching the coupon dialog for a range as an Observable, together with the service
 * lifecycle it extends.
 */
package com.melsarix.social.util.prompt;

import com.melsarix.social.service.ServiceLifecycle;

import rx.Observable;

public interface CouponService extends ServiceLifecycle {
    /**
     * @return {@link com.melsarix.social.util.prompt.CouponDialogBean}
     */
    Observable<CouponDialogBean> getCouponDialog(String range);
}
