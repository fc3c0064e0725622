package com.melsarix.social.trade.refund.buyer.appeal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Sends the buyer's appeal against a rejected refund; on success the page shows the
 * "handed to customer service" dialog.
 */
public class AppealPresenterImpl extends BasePresenter implements AppealPresenter {

    private AppealView view;
    private String orderNo;

    public AppealPresenterImpl(Context context, AppealView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void initData(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data != null) {
            orderNo = data.getQueryParameter("order");
        }
        if (TextUtils.isEmpty(orderNo) && intent != null) {
            orderNo = intent.getStringExtra("order");
        }
        if (TextUtils.isEmpty(orderNo)) {
            view.onComplete();
        }
    }

    @Override
    public void submitAppeal(AppealBean bean) {
        view.setCommitEnabled(false);
        view.showLoading();
        subscriptions.add(ApiClient.getDefault().getMainService().submitRefundAppeal(orderNo, bean)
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
                        return ErrorHandler2.toErrorObservable(throwable, "提交申诉失败");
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
                        view.showSubmittedDialog();
                    }
                }));
    }
}
