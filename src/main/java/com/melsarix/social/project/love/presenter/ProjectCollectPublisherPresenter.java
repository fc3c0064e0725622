/*
 * Sends a ProjectCollectPublisherPostBean through the collectPublisher API call and reports the
 * outcome to a ProjectMessageView. The request runs on an IO thread and its result is delivered on
 * the main thread. A response with a non-empty error becomes an exception, and failures are passed
 * through ErrorHandler2.networkError before reaching the subscriber.
 */
package com.melsarix.social.project.love.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.project.love.alert.ProjectMessageView;
import com.melsarix.social.project.love.bean.ProjectCollectPublisherPostBean;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ProjectCollectPublisherPresenter extends BaseInteraction implements ProjectCollectPublisherView {

    private ProjectMessageView view;

    public ProjectCollectPublisherPresenter(Context context, ProjectMessageView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void showPublisherPost(ProjectCollectPublisherPostBean postBean) {
        AppApiService service = ApiManager.getInstance().getApiService();
        // The subscription is added to the inherited subscriptions collection rather than kept in
        // a local field.
        subscriptions.add(
                service.collectPublisher(postBean)
                        .map(new rx.functions.Func1<AppResponse<String>, String>() {
                            @Override
                            public String call(AppResponse<String> response) {
                                // A non-empty error string in the response is turned into
                                // ErrorCodeException so it takes the error path; otherwise the
                                // data string is passed on.
                                if (!TextUtils.isEmpty(response.error)) {
                                    throw new ErrorCodeException(response.error);
                                }
                                return response.data;
                            }
                        })
                        .onErrorResumeNext(new rx.functions.Func1<Throwable, Observable<? extends String>>() {
                            @Override
                            public Observable<? extends String> call(Throwable throwable) {
                                // Whatever ErrorHandler2.networkError returns replaces the failed
                                // stream, so what the subscriber sees after a failure depends on
                                // that observable.
                                return ErrorHandler2.networkError(throwable);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new rx.Subscriber() {
                            @Override
                            public void onCompleted() {

                            }

                            // The returned data string is shown through the view's showError.
                            public void onResult(String msg) {
                                // 成功操作
                                view.showError(msg);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors that still reach the subscriber show only their message
                                // text through showMessage.
                                view.showMessage(e.getMessage());
                            }

                            @Override
                            public void onNext(Object o) {
                                // The subscriber is raw, so each item arrives as Object and is
                                // cast to String here.
                                onResult((String) o);
                            }
                        })
        );
    }
}
