/*
 * Loads the share-keyword text for projects and passes it to a ProjectKeywordView. loadKeyword
 * calls getShareKeyword with the fixed type "project" and the caller's shareType, and unwraps the
 * AppResponse into a ProjectKeywordGetBean. A Subscriber then sends the bean's content string to
 * showKeyword, or an error message to showError4. Every Subscription goes to the shared
 * subscription field, which release() acts on before the base class release runs.
 */
package com.melsarix.social.service.projectkeyword;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.project.keywords.ProjectKeywordGetBean;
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

public class ProjectKeywordPresenterImpl extends BaseComponent implements ProjectKeywordPresenter {
    private ProjectKeywordView view;
    /**
     * Set once in the constructor; collects the Subscription of each loadKeyword call.
     */
    private SubscriptionList subscription;
    public ProjectKeywordPresenterImpl(Context context, ProjectKeywordView view) {
        super(context);
        this.view = view;
        this.subscription = new SubscriptionList();
    }

    @Override
    public void loadKeyword(String id, String shareType) {
        AppApiService apiService = ApiManager.getInstance().getApiService();

        // The keyword is looked up by the literal type "project" together with shareType.
        Subscription subscription = apiService.getShareKeyword("project", shareType).map(new Func1<AppResponse<ProjectKeywordGetBean>, ProjectKeywordGetBean>() {
            @Override
            public ProjectKeywordGetBean call(AppResponse<ProjectKeywordGetBean> response) {
                if (!TextUtils.isEmpty(response.error)) {
                    throw new ErrorCodeException(response.error);
                } else {
                    return response.data;
                }
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends ProjectKeywordGetBean>>() {
            @Override
            public Observable<? extends ProjectKeywordGetBean> call(Throwable throwable) {
                // The fixed text 获取项目分享口令失败 is passed to ErrorHelper together with the Throwable.
                return ErrorHandler2.toErrorObservable(throwable, "获取项目分享口令失败");
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ProjectKeywordGetBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Only the Throwable's message reaches the view, and that message may be null for
                // exceptions built without one.
                view.showError4(e.getMessage());
            }

            @Override
            public void onNext(ProjectKeywordGetBean o) {
                // The view receives just the content field, not the whole bean.
                view.showKeyword(o.content);
            }
        });

        this.subscription.add(subscription);
    }

    @Override
    public void release() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.release();
    }
}
