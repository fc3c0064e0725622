/*
 * Submits the other-type payee verification for a project and reports the outcome to a
 * FeedbackView. The response is a bare JsonBase that the map step checks and passes through
 * unchanged. Failures go through ErrorHandler2, the request runs on the IO scheduler, and the view
 * is called on the Android main thread. The subscription is kept in the inherited container.
 */
package com.melsarix.social.project.love.model;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.JsonBase;
import com.melsarix.social.project.love.bean.ProjectVerifyPayeeOtherBean;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.service.feedback.ui.FeedbackView;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VerifyPayeeOtherPresenterImpl extends BaseService implements VerifyPayeeOtherPresenter {

    /**
     * Not null-checked in the callbacks, so it must stay set for as long as a submission can
     * complete.
     */
    private FeedbackView view;

    public VerifyPayeeOtherPresenterImpl(Context context, FeedbackView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void submitPayeeOther(ProjectVerifyPayeeOtherBean otherBean, String projectId) {
        subscription.add(ApiClient.getDefault().getMainService().submitPayeeOtherVerify(otherBean, projectId)
                .map(new Func1<JsonBase, JsonBase>() {
                    @Override
                    public JsonBase call(JsonBase jsonBase) {
                        // Only the error field is inspected; the subscriber uses no data from the
                        // body.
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
                    public void onError(Throwable throwable) {
                        // Failures of any kind reach onFeedbackMessage with the throwable's
                        // message.
                        view.onFeedbackMessage(throwable.getMessage());
                    }

                    @Override
                    public void onNext(JsonBase jsonBase) {
                        // A successful submission calls onFeedbackFailed with null; the JsonBase
                        // itself is not forwarded.
                        view.onFeedbackFailed(null);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
