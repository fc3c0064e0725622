/*
 * Requests the coupon dialog for a range from the app's API service. It adds a function that
 * unwraps the AppResponse into the CouponDialogBean and throws when an error is reported or the
 * data is missing. An error function hands throwables to ErrorHandler2. The chain gets
 * Schedulers.io() twice and AndroidSchedulers.mainThread() last.
 */
package com.melsarix.social.util.prompt;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CouponServiceImpl extends BaseComponent implements CouponService {

    public CouponServiceImpl(Context context) {
        super(context);
    }

    @Override
    public Observable<CouponDialogBean> getCouponDialog(String range) {
        return ApiManager.getInstance().getApiService().getRedPacketScreenshot(range)
                .map(new Func1<AppResponse<CouponDialogBean>, CouponDialogBean>() {
                    @Override
                    public CouponDialogBean call(AppResponse<CouponDialogBean> responseApp) {
                        // Any non-empty error text throws an ErrorCodeException that carries that
                        // text.
                        if (!TextUtils.isEmpty(responseApp.error)) {
                            throw new ErrorCodeException(responseApp.error);
                        }
                        // A response with no error text but null data also throws, with the same
                        // empty or null error field.
                        if (responseApp.data == null) {
                            throw new ErrorCodeException(responseApp.error);
                        }
                        return responseApp.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<CouponDialogBean>>() {
                    @Override
                    public Observable<CouponDialogBean> call(Throwable throwable) {
                        // Returns whatever Observable ErrorHandler2.networkError builds from
                        // the throwable.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void release() {
        // The subscriptions calls run only when the field is non-null and its isUnsubscribed()
        // check is false; super.release() always runs afterwards.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        super.release();
    }
}
