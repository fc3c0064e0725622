/*
 * Places the order with the server and hands the result to the view. pay sends the order through
 * AppApiService and turns a response carrying an error string into ErrorCodeException. On success
 * it stores the order and trade numbers in the view and then calls onPayResponse; failures go to
 * the callback's onPayError.
 */
package com.melsarix.social.pay;

import android.text.TextUtils;

import com.melsarix.social.bean.pay.PaySocialPostBeanGo;
import com.melsarix.social.bean.pay.PaySocialResponseBeanGo;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.ProjectHelpers;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.service.pay.PaySocialCallback;
import com.melsarix.social.util.ErrorHandler2;

import rx.functions.Func1;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 收银台
 */
public class PayPresenterImpl implements PayContract.PayPresenter {

    private PayContract.PayView view;
    private PaySocialCallback callback;

    /**
     * Keeps the order request's subscription so release can end it; it is null after release, so
     * pay cannot run again.
     */
    protected CompositeSubscription subscriptions = null;

    public PayPresenterImpl(PayContract.PayView view, PaySocialCallback callback) {
        this.view = view;
        this.callback = callback;

        subscriptions = new CompositeSubscription();
    }

    @Override
    public void release() {
        subscriptions.clear();
        subscriptions = null;
    }

    /**
     * 支付
     *
     * @param postData 生成的订单信息
     * @param extData  扩展信息
     */
    @Override
    public void pay(final PaySocialPostBeanGo postData, final String extData) {
        AppApiService apiService = ApiManager.getInstance().getApiService();

        // The device's Android id is sent with the order, and the third argument is always an
        // empty string here.
        subscriptions.add(apiService.submitSocialPayment(postData, ProjectHelpers.ClientInfo.getSystemAndroidId(), "")
                .map(new Func1<AppResponse<PaySocialResponseBeanGo>, PaySocialResponseBeanGo>() {
                    @Override
                    public PaySocialResponseBeanGo call(AppResponse<PaySocialResponseBeanGo> response) {
                        // A non-empty error string is thrown so it reaches the subscriber's
                        // failure path; otherwise response.data is passed on as it is.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<PaySocialResponseBeanGo>>() {
                    @Override
                    public Observable<PaySocialResponseBeanGo> call(Throwable throwable) {
                        // Every failure is handed to ErrorHandler2.networkError before it
                        // reaches the subscriber.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PaySocialResponseBeanGo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // When no callback was given, failures are dropped.
                        if (callback != null) {
                            callback.onPayError(e);
                        }
                    }

                    public void onSuccess(PaySocialResponseBeanGo data) {
                        // The numbers are stored first, so getOrderNo already returns the new
                        // order while payment runs. payType is always 10 here, so results end in
                        // showLoading, hideLoading or showMessage; postData.payment picks Alipay
                        // when it is 3 and WeChat otherwise.
                        view.setOrderNo(data.orderNo);
                        view.setTradeNo(data.tradeNo);
                        view.onPayResponse(10, postData.payment, extData, data);
                    }

                    @Override
                    public void onNext(PaySocialResponseBeanGo data) {
                        onSuccess(data);
                    }
                }));
    }
}
