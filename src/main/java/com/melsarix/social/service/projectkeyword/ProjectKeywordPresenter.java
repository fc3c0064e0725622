/*
 * Loads a project's share keyword from the main API service and reports its text, or an error
 * message, to a ProjectKeywordCallback. The request is one Rx chain. A non-empty server error
 * string becomes an ErrorCodeException, and any failure is passed to
 * ErrorHandler2.toErrorObservable with a fixed fallback message. The call runs on the io
 * scheduler, and results are observed on the Android main thread. Subscriptions collect in a
 * shared SubscriptionList, which onDestroy unsubscribes before deferring to BaseService.
 */
package com.melsarix.social.service.projectkeyword;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.project.keywords.ProjectKeywordGetBean;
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

public class ProjectKeywordPresenter extends BaseService implements ProjectKeywordView {

    private ProjectKeywordCallback view;

    /**
     * Collects every loadKeyword subscription so a single unsubscribe in onDestroy cancels them
     * all.
     */
    private SubscriptionList keywordSubscription;

    public ProjectKeywordPresenter(Context context, ProjectKeywordCallback view) {
        super(context);
        this.view = view;
        keywordSubscription = new SubscriptionList();
    }

    @Override
    public void loadKeyword(String keywordType, String keywordId) {
        // The service is looked up on each call, and the presenter keeps no request state between
        // calls.
        QschouApiService service = ApiClient.getDefault().getMainService();
        // the keyword type is always requested as "project"
        keywordSubscription.add(service.getShareKeywordByType("project", keywordId)
                .map(new Func1<AppResponse<ProjectKeywordGetBean>, ProjectKeywordGetBean>() {
                    @Override
                    public ProjectKeywordGetBean call(AppResponse<ProjectKeywordGetBean> response) {
                        // A null or empty error string counts as success. Anything else is thrown
                        // as an ErrorCodeException, which Rx routes to onError.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends ProjectKeywordGetBean>>() {
                    @Override
                    public Observable<? extends ProjectKeywordGetBean> call(Throwable throwable) {
                        // The second argument is a fixed Chinese message. What ErrorHandler2 does
                        // with it and the throwable decides the text that later reaches the view
                        // via getMessage.
                        return ErrorHandler2.toErrorObservable(throwable, "获取项目分享口令失败");
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectKeywordGetBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Only the throwable's message is passed on, and getMessage may return
                        // null when the throwable carries none.
                        view.showKeywordError(throwable.getMessage());
                    }

                    @Override
                    public void onNext(ProjectKeywordGetBean projectKeywordGetBean) {
                        // Only the content field of the bean is handed on as the share keyword.
                        view.showKeyword(projectKeywordGetBean.content);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        if (keywordSubscription != null && !keywordSubscription.isUnsubscribed()) {
            keywordSubscription.unsubscribe();
        }
        // Requests are cancelled first, then BaseService's own teardown runs.
        super.onDestroy();
    }
}
