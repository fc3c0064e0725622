/*
 * Loads one trend's details and hands the trend to TrendDetailView. Only the newest request stays
 * alive: each loadTrendDetail call unsubscribes one that is still in flight before starting
 * another, so a slow earlier response cannot overwrite a later one. The chain carries the whole
 * AppResponse and takes out data only when calling the view. Errors reach the view as the
 * Throwable itself.
 */
package com.melsarix.social.service.trend;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.ErrorHandler2;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class TrendDetailPresenterImpl extends BaseComponent implements TrendDetailPresenter {
    private TrendDetailView view;
    private SubscriptionList subscriptions;
    /**
     * Latest detail request. It is also added to subscriptions, so release cancels it too.
     */
    private Subscription requestSubscription;

    public TrendDetailPresenterImpl(Context context, TrendDetailView view) {
        super(context);
        this.view = view;
        subscriptions = new SubscriptionList();

    }

    @Override
    public void loadTrendDetail(String id, String updateId) {
        // Cancelling first means at most one detail request can still deliver to the view.
        if (requestSubscription != null && !requestSubscription.isUnsubscribed()) {
            requestSubscription.unsubscribe();
        }

        requestSubscription = ApiManager.getInstance().getApiService().listCommentContext(id, updateId).map(new Func1<AppResponse<TrendBean>, AppResponse<TrendBean>>() {
            @Override public AppResponse<TrendBean> call(AppResponse<TrendBean> trendBeanAppResponse) {
                // A non-empty error string is thrown, so the response goes through networkError
                // instead of onNext.
                if (!TextUtils.isEmpty(trendBeanAppResponse.error)) {
                    throw new ErrorCodeException(trendBeanAppResponse.error);
                }
                return trendBeanAppResponse;
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<AppResponse<TrendBean>>>() {
            @Override public Observable<AppResponse<TrendBean>> call(Throwable throwable) {
                return ErrorHandler2.networkError(throwable);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<AppResponse<TrendBean>>() {
            @Override public void onCompleted() {

            }

            @Override public void onNext(AppResponse<TrendBean> trendBeanAppResponse) {
                onDetailLoaded(trendBeanAppResponse);
            }

            @Override public void onError(Throwable throwable) {
                view.showError(throwable);
            }

            public void onDetailLoaded(AppResponse<TrendBean> trendDetail) {
                // The view receives the data field, which can be null when the server sent none.
                view.showTrendDetail(trendDetail.data);
            }


        });
        // Cancelled requests stay in the list; release unsubscribes them again, which has no
        // further effect.
        subscriptions.add(requestSubscription);
    }


    @Override
    public void release() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }
}
