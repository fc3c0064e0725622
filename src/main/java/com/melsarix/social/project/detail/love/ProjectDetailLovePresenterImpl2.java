/*
 * Loads the publicity fund entries for the current trend uuid and hands them to the love list
 * view, reusing the comment handling of the base presenter. Each request is kept in one composite
 * subscription, which onDestroy unsubscribes; RxJava then also unsubscribes anything added later,
 * so calls after onDestroy deliver nothing.
 */
package com.melsarix.social.project.detail.love;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.trend.detail.comment.TrendCommentPresenterBase;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.Logger;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProjectDetailLovePresenterImpl2 extends TrendCommentPresenterBase implements ProjectDetailLovePresenter2 {

    private CompositeSubscription subscriptions;
    private ProjectDetailLoveListView loveListView;

    public ProjectDetailLovePresenterImpl2(Context context, ProjectDetailLoveListView view) {
        super(context, view);
        this.loveListView = view;
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void onDestroy() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    @Override
    public void loadPublicityTrends() {
        // Without a trend uuid there is nothing to ask for; the view gets a message and
        // finishLoading is not called.
        if(TextUtils.isEmpty(trendUuid)) {
            loveListView.showMessage("uuid not exist");
            return;
        }
        QschouApiService api = ApiClient.getDefault().getMainService();
        subscriptions.add(api.getPublicityFunds(trendUuid).map(new Func1<AppResponse<List<TrendBean>>, List<TrendBean>>() {
            @Override
            public List<TrendBean> call(AppResponse<List<TrendBean>> r) {
                // A non-empty error field turns the response into an ErrorCodeException, so it
                // takes the error path below instead of reaching onNext with its data.
                if(!TextUtils.isEmpty(r.error)) {
                    throw new ErrorCodeException(r.error);
                }
                return r.data;
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<List<TrendBean>>>() {
            @Override
            public Observable<List<TrendBean>> call(Throwable throwable) {
                // Any error, from the call or from the map above, is replaced by the observable
                // ErrorHandler2 builds for it.
                return ErrorHandler2.networkError(throwable);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<TrendBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed load still ends the loading state; the error code is only logged, not
                // shown.
                loveListView.finishLoading();
                Logger.log("onLoadPublicityFailed :" + ErrorHandler2.getErrorCode(e));
            }

            @Override
            public void onNext(List<TrendBean> r) {
                // finishLoading runs before showTrends here too, so the loading state ends on both
                // the success and error paths.
                loveListView.finishLoading();
                loveListView.showTrends(r);
            }
        }));
    }
}
