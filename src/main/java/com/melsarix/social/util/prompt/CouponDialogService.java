/*
 * Declares a fetch of coupon dialog data by url, plus destroy-time cleanup inherited from
 * DestroyListener.
 */
package com.melsarix.social.util.prompt;

import com.melsarix.social.service.DestroyListener;

import rx.Observable;

public interface CouponDialogService extends DestroyListener {
    Observable<CouponDialogBean> fetchCouponDialog(String url);
}
