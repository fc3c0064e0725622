/*
 * Posts a project question to the API on an IO thread and reports the outcome to a QuestionView on
 * the main thread. Each submission's subscription joins one shared SubscriptionList, and release
 * unsubscribes the whole list, after which no callback reaches the view. A non-empty error field
 * in the response becomes an ErrorCodeException, which passes through ErrorHandler2 and ends in
 * showError with the exception message. Any emitted response ends in onSubmitSuccess.
 */
package com.melsarix.social.service.question;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.project.question.ProjectQuestionBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.schedulers.Schedulers;

public class QuestionServiceImpl extends BaseComponent implements QuestionService {

    private QuestionView view;
    /**
     * Holds every submission in flight. Once release has unsubscribed it, RxJava's
     * SubscriptionList unsubscribes anything added later at once, so the instance delivers nothing
     * after release.
     */
    private SubscriptionList subscription;

    public QuestionServiceImpl(Context context, QuestionView view) {
        super(context);
        this.view = view;
        subscription = new SubscriptionList();
    }

    @Override
    public void submitQuestion(String id, String user, ProjectQuestionBean bean) {
        AppApiService apiService = ApiManager.getInstance().getApiService();
        subscription.add(apiService.postProjectDoubt(id, user, bean)
                .map(new Func1<AppResponse, AppResponse>() {
                    @Override
                    public AppResponse call(AppResponse appResponse) {
                        // A server-side error arrives as an ordinary response, so it is raised as
                        // an exception here so that it reaches onError instead of onNext.
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error);
                        }
                        return appResponse;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends AppResponse>>() {
                    @Override
                    public Observable<? extends AppResponse> call(Throwable e) {
                        // ErrorHandler2 turns the throwable into an error Observable, and what it
                        // emits is what onError receives.
                        return ErrorHandler2.networkError(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber receives Object, and this cast relies on the stream
                        // above carrying AppResponse.
                        onSuccess((AppResponse) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onSubmitFailed(e.getMessage());
                    }

                    public void onSuccess(AppResponse response) {
                        view.onSubmitSuccess();
                    }
                })
        );
    }

    @Override
    public void onDestroy() {
        // The guard makes repeated release calls harmless.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
