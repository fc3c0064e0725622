/*
 * Fetches coupon dialog data through the shared ApiClient's main service and turns the AppResponse
 * wrapper into a plain CouponDialogBean stream. The map step turns an error string or missing data
 * into an ErrorCodeException, and onErrorResumeNext hands that and any transport failure to
 * ErrorHandler2.networkError. The request runs and unsubscribes on the io scheduler, and results
 * reach subscribers on the Android main thread.
 */
package com.melsarix.social.util.prompt;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CouponDialogServiceImpl extends BaseService implements CouponDialogService {
    public CouponDialogServiceImpl(Context context) {
        super(context);
    }

    @Override
    public Observable<CouponDialogBean> fetchCouponDialog(String url) {
        return ApiClient.getDefault()
                .getMainService()
                .getRedPacketScreenshot(url)
                .map(new Func1<AppResponse<CouponDialogBean>, CouponDialogBean>() {
                    @Override
                    public CouponDialogBean call(AppResponse<CouponDialogBean> model) {
                        // A non-empty error string counts as failure even when data is also
                        // present.
                        if (!TextUtils.isEmpty(model.error)) {
                            throw new ErrorCodeException(model.error);
                        }
                        // A response with no error but no data is still treated as failure, so
                        // subscribers never receive a null bean.
                        if (model.data == null) {
                            throw new ErrorCodeException(model.error);
                        }
                        return model.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<CouponDialogBean>>() {
                    @Override
                    public Observable<CouponDialogBean> call(Throwable t) {
                        return ErrorHandler2.networkError(t);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void onDestroy() {
        // Unsubscribes only a live subscription before the base class cleans up.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
