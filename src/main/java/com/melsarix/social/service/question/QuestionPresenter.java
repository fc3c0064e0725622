/*
 * Submits a question about a project through the main API service and reports the outcome to a
 * QuestionView. The request runs on the io scheduler, and a response with a non-empty error field
 * becomes an ErrorCodeException. Failures pass through ErrorHandler2.networkError, and the view is
 * called on the Android main thread. Each request's subscription is held until onDestroy cancels
 * all of them together.
 */
package com.melsarix.social.service.question;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.project.question.ProjectQuestionBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提问界面的服务层
 *
 * @see QuestionService
 */

public class QuestionPresenter extends BaseService implements QuestionService {

    /**
     * Initialized with the presenter and never reassigned, so onDestroy always finds it. Each
     * submitQuestion call adds one subscription to it.
     */
    private SubscriptionList subscriptions = new SubscriptionList();
    private QuestionView view;

    public QuestionPresenter(Context context, QuestionView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void onDestroy() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    @Override
    public void submitQuestion(String uuid, String userUuid, ProjectQuestionBean questionObj) {
        QschouApiService mainService = ApiClient.getDefault().getMainService();

        // postProjectDoubt takes the project uuid, the current user uuid and the question bean, in
        // that order.
        subscriptions.add(mainService.postProjectDoubt(uuid, userUuid, questionObj)
                .map(new Func1<AppResponse, AppResponse>() {
                    @Override
                    public AppResponse call(AppResponse response) {
                        // When error is empty, the raw AppResponse is passed on unchanged and its
                        // data is never read.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends AppResponse>>() {
                    @Override
                    public Observable<? extends AppResponse> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AppResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // The view receives only the exception message, which is null if the
                        // throwable carries none.
                        view.onSubmitFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(AppResponse response) {
                        // Success is signalled once for each emitted response, and nothing from
                        // the response is passed to the view.
                        view.onSubmitSuccess();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

}
