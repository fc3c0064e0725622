/*
 * Submits a social pay order to the main API service and passes the reply to the PayView on the
 * Android main thread. The response envelope is unwrapped so that a non-empty error becomes an
 * exception. ErrorHandler2.networkError supplies the stream that replaces any failure, and any
 * error that still arrives goes to the callback's onPayFailure. Each request's subscription is
 * held in a CompositeSubscription, and onDestroy clears it, which cancels unfinished requests.
 */
package com.melsarix.social.pay;

import android.text.TextUtils;

import com.melsarix.social.bean.pay.PaySocialPostBeanGo;
import com.melsarix.social.bean.pay.PaySocialResponseBeanGo;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.ProjectHelper;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.service.pay.PayCallback;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import rx.schedulers.Schedulers;

public class PaySocialPresenter implements PayPresenter {

    private PayView payView;
    private PayCallback errorView;
    /**
     * Becomes null after onDestroy.
     */
    protected rx.subscriptions.CompositeSubscription subscriptions;

    public PaySocialPresenter(PayView payView, PayCallback errorView) {
        this.payView = payView;
        this.errorView = errorView;
        this.subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    @Override
    public void onDestroy() {
        subscriptions.clear();
        subscriptions = null;
    }

    @Override
    public void requestPay(final PaySocialPostBeanGo postBean, final String trackName) {
        QschouApiService service = ApiClient.getDefault().getMainService();
        subscriptions.add(service.submitSocialPayOrder(postBean, ProjectHelper.AuthHeaders.getDeviceId(), "")
                .map(new Func1<AppResponse<PaySocialResponseBeanGo>, PaySocialResponseBeanGo>() {
                    @Override
                    public PaySocialResponseBeanGo call(AppResponse<PaySocialResponseBeanGo> appResponse) {
                        // A non-empty error string becomes an ErrorCodeException and skips onNext.
                        // When the error is empty or null, the data payload is emitted as it is.
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error);
                        }
                        return appResponse.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<PaySocialResponseBeanGo>>() {
                    @Override
                    public Observable<PaySocialResponseBeanGo> call(Throwable throwable) {
                        // Receives both transport failures and the ErrorCodeException thrown
                        // above; the Observable returned here takes the place of the failed
                        // stream.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PaySocialResponseBeanGo>() {

                    @Override
                    public void onError(Throwable e) {
                        if (errorView != null) {
                            errorView.onPayFailure(e);
                        }
                    }

                    @Override
                    public void onNext(PaySocialResponseBeanGo data) {
                        // Stored before payment starts, so PayManager.getOrderNo can report the
                        // order while the payment is still running.
                        payView.setOrderNo(data.orderNo);
                        payView.setTradeNo(data.tradeNo);
                        // Channel type 10 is fixed here and selects PayViewImpl's onPayStart,
                        // onPayFinish and showPayMessage callbacks; postBean.payment selects
                        // Alipay or WeChat.
                        payView.payByChannel(10, postBean.payment, trackName, data);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
