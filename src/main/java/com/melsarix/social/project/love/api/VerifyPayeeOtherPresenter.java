/*
 * Submits the other-payee verification form for a project id and tells a FeedbackView whether it
 * worked. The call yields a bare JsonBase, and a non-empty error field on it is turned into an
 * ErrorCodeException. Every failure is then mapped by ErrorHelper.toErrorObservable. The
 * subscriber sends either the failure message to showError or a null message to showSuccess.
 */
package com.melsarix.social.project.love.api;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.JsonBase;
import com.melsarix.social.project.love.bean.ProjectVerifyPayeeOtherBean;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.service.feedback.FeedbackView;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class VerifyPayeeOtherPresenter extends BaseComponent implements IVerifyPayeeOtherPresenter {

    private FeedbackView view;

    public VerifyPayeeOtherPresenter(Context context, FeedbackView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void submitPayeeOther(ProjectVerifyPayeeOtherBean bean, String id) {
        subscriptions.add(ApiManager.getInstance().getApiService().submitPayeeOtherVerify(bean, id)
                .map(new Func1<JsonBase, JsonBase>() {
                    @Override
                    public JsonBase call(JsonBase jsonBase) {
                        // Unlike the sick-payee flow there is no data payload, so the JsonBase
                        // itself passes through unchanged once its error is null or empty.
                        if (!TextUtils.isEmpty(jsonBase.error)) {
                            throw new ErrorCodeException(jsonBase.error);
                        }
                        return jsonBase;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends JsonBase>>() {
                    @Override
                    public Observable<? extends JsonBase> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonBase>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the message text is shown, and it may be null if the mapped
                        // throwable carries none.
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(JsonBase o) {
                        handleResult(o);
                    }

                    protected void handleResult(JsonBase result) {
                        // The response body is ignored on success. The view is only told that
                        // submission succeeded, with a null message.
                        view.showSuccess(null);
                    }
                }));
    }
}
