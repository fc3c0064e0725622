/*
 * Loads a project's share-code data by id and passes it to a ReceiveKeywordView.
 * loadReceiveKeyword calls getShareCode on the shared AppApiService and unwraps the AppResponse
 * into its data. It then subscribes a Subscriber whose onNext calls showReceiveKeyword.
 * Subscriptions are collected in one field that release() acts on before calling the base class
 * release.
 */
package com.melsarix.social.service.receivekeyword;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.project.keywords.ProjectReceiveKeywordBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.util.SubscriptionList;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ReceiveKeywordPresenterImpl extends BaseComponent implements ReceiveKeywordPresenter {

    private ReceiveKeywordView view;
    /**
     * Built in the constructor and handed each Subscription made by loadReceiveKeyword, so it
     * outlives single requests.
     */
    private SubscriptionList subscription;

    public ReceiveKeywordPresenterImpl(Context context, ReceiveKeywordView view) {
        super(context);
        this.view = view;
        this.subscription = new SubscriptionList();
    }

    @Override
    public void loadReceiveKeyword(String id) {
        AppApiService apiService = ApiManager.getInstance().getApiService();

        Subscription subscription = apiService.getShareCode(id).map(new Func1<AppResponse<ProjectReceiveKeywordBean>, ProjectReceiveKeywordBean>() {
            @Override
            public ProjectReceiveKeywordBean call(AppResponse<ProjectReceiveKeywordBean> response) {
                // An error string from the server is thrown as ErrorCodeException instead of
                // returning response.data.
                if (!TextUtils.isEmpty(response.error)) {
                    throw new ErrorCodeException(response.error);
                } else {
                    return response.data;
                }
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends ProjectReceiveKeywordBean>>() {
            @Override
            public Observable<? extends ProjectReceiveKeywordBean> call(Throwable throwable) {
                // No fallback message is passed to ErrorHandler2 here.
                return ErrorHandler2.networkError(throwable);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ProjectReceiveKeywordBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ProjectReceiveKeywordBean o) {

                // Only successful loads reach the view, which receives the bean from response.data
                // unchanged.
                view.showReceiveKeyword(o);
            }
        });

        this.subscription.add(subscription);
    }

    @Override
    public void release() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // BaseComponent's own release runs only after the subscription field has been checked and
        // acted on.
        super.release();
    }
}
