package com.melsarix.social.trade.complain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.router.Router;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Sends the complaint of one order; on success opens the complaint result page with the same
 * order, uuid and template, and closes this page with RESULT_OK.
 */
public class ComplainPresenterImpl extends BasePresenter implements ComplainPresenter {

    private ComplainView view;
    private String orderNo;
    private String uuid;
    private String template;

    public ComplainPresenterImpl(Context context, ComplainView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void initData(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null) {
            view.onComplete();
            return;
        }
        orderNo = data.getQueryParameter("order");
        uuid = data.getQueryParameter("uuid");
        template = data.getQueryParameter("template");
        if (TextUtils.isEmpty(orderNo)) {
            view.onComplete();
        }
    }

    @Override
    public void submit(ComplainBean complainBean) {
        complainBean.orderNo = orderNo;
        view.setCommitEnabled(false);
        view.showLoading();
        subscriptions.add(ApiClient.getDefault().getMainService().submitOrderComplain(complainBean)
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
                        return ErrorHandler2.toErrorObservable(throwable, "提交投诉失败");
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
                        Uri uri = Router.RouterUris.orderComplainResultUri.buildUpon()
                                .appendQueryParameter("order", orderNo)
                                .appendQueryParameter("uuid", uuid)
                                .appendQueryParameter("template", template).build();
                        view.intentToUri(uri, -1);
                        view.setResult(Activity.RESULT_OK, null);
                        view.onComplete();
                    }
                }));
    }
}
