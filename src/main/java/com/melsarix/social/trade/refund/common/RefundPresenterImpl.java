package com.melsarix.social.trade.refund.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.util.ErrorHandler2;

import java.util.Arrays;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Sends a new refund request (POST) or the edit of an existing one (PUT) for one order; on success
 * the page closes with RESULT_OK.
 */
public class RefundPresenterImpl extends BasePresenter implements RefundPresenter {

    private RefundView view;
    private String orderNo;
    private boolean modify;

    public RefundPresenterImpl(Context context, RefundView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void initData(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null || TextUtils.isEmpty(data.getQueryParameter("order"))) {
            view.onComplete();
            return;
        }
        orderNo = data.getQueryParameter("order");
        modify = "1".equals(data.getQueryParameter("modify")) || "true".equals(data.getQueryParameter("modify"));
        view.setReasonOptions(Arrays.asList(getContext().getResources().getStringArray(R.array.refund_reasons)));
        view.setRefundAmount(data.getQueryParameter("amount"));
    }

    @Override
    public boolean isModify() {
        return modify;
    }

    @Override
    public void requestRefund(RefundRequestBean bean) {
        send(ApiClient.getDefault().getMainService().requestOrderRefund(orderNo, bean));
    }

    @Override
    public void updateRefund(RefundRequestBean bean) {
        send(ApiClient.getDefault().getMainService().updateOrderRefund(orderNo, bean));
    }

    private void send(Observable<AppResponse<String>> request) {
        view.setCommitEnabled(false);
        view.showLoading();
        subscriptions.add(request
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> appResponse) {
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error);
                        }
                        return appResponse.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends String>>() {
                    @Override
                    public Observable<? extends String> call(Throwable throwable) {
                        return ErrorHandler2.toErrorObservable(throwable, "提交退款申请失败");
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.setCommitEnabled(true);
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(String s) {
                        view.hideLoading();
                        view.setCommitEnabled(true);
                        view.setResult(Activity.RESULT_OK, null);
                        view.onComplete();
                    }
                }));
    }
}
