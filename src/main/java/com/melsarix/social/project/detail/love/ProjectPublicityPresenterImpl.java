/*
 * Loads the funds publicity feed for the current project and hands it to a ProjectPublicityView;
 * comment handling is inherited from ProjectCommentPresenter. Each load sends one request and
 * turns an error field in the response into an ErrorCodeException. It ends either in
 * showPublicityList or in a logged failure, and both paths hide the loading indicator. The
 * fragment calls release from onDestroy.
 */
package com.melsarix.social.project.detail.love;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.project.comment.presenter.ProjectCommentPresenter;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.ErrorHandler2;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ProjectPublicityPresenterImpl extends ProjectCommentPresenter implements ProjectPublicityPresenter {
    /**
     * Same object as the base view, kept with its ProjectPublicityView type so showPublicityList
     * can be called.
     */
    private ProjectPublicityView view3;
    private rx.subscriptions.CompositeSubscription subscriptions21;
    public ProjectPublicityPresenterImpl(Context context, ProjectPublicityView view) {
        super(context, view);
        this.view3 = view;
        subscriptions21 = new rx.subscriptions.CompositeSubscription();
    }
    @Override
    public void loadPublicityList() {
        // projectId is inherited; while it is empty no request is made and the view only receives
        // a message.
        if (TextUtils.isEmpty(projectId)) {
            view3.showMessage("uuid not exist");
            return;
        }
        AppApiService apiService = ApiManager.getInstance().getApiService();
        Observable<List<TrendBean>> observable = apiService.getFundsPublicityFeed(projectId)
                .map(new Func1<AppResponse<List<TrendBean>>, List<TrendBean>>() {
                    @Override
                    public List<TrendBean> call(AppResponse<List<TrendBean>> response) {
                        // A non-empty error field is thrown as an ErrorCodeException, so it
                        // reaches the Throwable callback instead of the list.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }

                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<List<TrendBean>>>() {
                    @Override
                    public Observable<List<TrendBean>> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        subscriptions21.add(observable.subscribe(new Subscriber<List<TrendBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                // On failure the list is left unchanged; the loading indicator is hidden and the
                // status code is logged.
                view3.hideLoading();
                DebugLog.logDebug("onLoadPublicityFailed :" + ErrorHandler2.getErrorCode(throwable));
            }

            @Override
            public void onNext(List<TrendBean> trendBeen) {
                onTrendsLoaded(trendBeen);
            }

            public void onTrendsLoaded(List<TrendBean> data) {
                view3.hideLoading();
                view3.showPublicityList(data);
            }
        }));
    }


    /**
     * Release resources.
     */
    @Override
    public void release() {
        // Works only on subscriptions21, and returns early when it is null or its isUnsubscribed()
        // check is true.
        if (subscriptions21 == null || subscriptions21.isUnsubscribed()) {
            return;
        }
        subscriptions21.unsubscribe();
    }
}
