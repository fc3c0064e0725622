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
import com.melsarix.social.util.ErrorHelper;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.c.e.j;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ReceiveKeywordPresenterImpl extends BaseComponent implements ReceiveKeywordPresenter {

    private ReceiveKeywordView view;
    /**
     * Built in the constructor and handed each Subscription made by loadReceiveKeyword, so it
     * outlives single requests.
     */
    private j subscription;

    public ReceiveKeywordPresenterImpl(Context context, ReceiveKeywordView view) {
        super(context);
        this.view = view;
        this.subscription = new j();
    }

    @Override
    public void loadReceiveKeyword(String id) {
        AppApiService apiService = ApiManager.getInstance().getApiService();

        Subscription subscription = apiService.getShareCode(id).c(new Func1<AppResponse<ProjectReceiveKeywordBean>, ProjectReceiveKeywordBean>() {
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
        }).d(new Func1<Throwable, Observable<? extends ProjectReceiveKeywordBean>>() {
            @Override
            public Observable<? extends ProjectReceiveKeywordBean> call(Throwable throwable) {
                // No fallback message is passed to ErrorHelper here.
                return ErrorHelper.toErrorObservable(throwable);
            }
        }).b(Schedulers.io()).c(Schedulers.io()).a(AndroidSchedulers.mainThread()).b(new Subscriber<ProjectReceiveKeywordBean>() {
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

        this.subscription.a(subscription);
    }

    @Override
    public void release() {
        if (subscription != null && !subscription.b()) {
            subscription.f_();
        }
        // BaseComponent's own release runs only after the subscription field has been checked and
        // acted on.
        super.release();
    }
}
