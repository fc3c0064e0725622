/*
 * Submits a sale-verification form by sending the bean and position through submitSaleVerify. A
 * non-empty error field in the JsonBase reply counts as a failure, and the outcome is reported to
 * SaleVerifyView. Errors pass through ErrorHelper.handleError before reaching the subscriber. The
 * call is scheduled with Schedulers.io(), and the reply body itself is never passed on.
 */
package com.melsarix.social.project.sold.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.JsonBase;
import com.melsarix.social.project.sold.bean.SaleVerifyPostBean;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.ErrorHandler2;

import rx.functions.Func1;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class SaleVerifyPresenterImpl extends BaseComponent implements SaleVerifyPresenter {

    private SaleVerifyView view;

    public SaleVerifyPresenterImpl(Context context, SaleVerifyView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void submitVerify(SaleVerifyPostBean bean, String position) {
        // Each call builds a new chain with the given bean and position and passes it to the
        // inherited subscriptions.
        subscriptions.add(ApiManager.getInstance().getApiService().submitSaleVerify(bean,position)
                .map(new Func1<JsonBase, JsonBase>() {
                    @Override
                    public JsonBase call(JsonBase userBean) {
                        // A reply with a non-empty error string becomes an ErrorCodeException, so
                        // it ends in onError instead of onSuccess.
                        if (!TextUtils.isEmpty(userBean.error)) {
                            throw new ErrorCodeException(userBean.error);
                        }
                        return userBean;
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<? extends JsonBase>>() {
                    @Override
                    public Observable<? extends JsonBase> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonBase>() {
                    // Nothing is done on completion; success is signalled by the item callback.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Forwards only the message, which is null for exceptions created without
                        // one.
                        view.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(JsonBase baseCards) {
                        // onSuccess always receives null, so views must not read its argument; the
                        // reply serves only as a success signal.
                        view.onSuccess(null);
                    }
                }));
    }
}
