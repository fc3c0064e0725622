/*
 * Sends a like-state change for a trend by calling getCommentContext with the id and liked value,
 * then shows the returned trend on the main thread. Only one like request is live at a time,
 * because a new call cancels the previous one held in likeSubscription. Every request is also kept
 * in a SubscriptionList so onDestroy can cancel it. The map step keeps the whole AppResponse, and
 * the subscriber reads its data field.
 */
package com.melsarix.social.service.trend;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.schedulers.Schedulers;

public class TrendLikePresenterImpl extends BaseService implements TrendLikePresenter {
    private TrendDetailView view;
    private SubscriptionList subscriptions;
    /**
     * The latest like request, so a repeated tap can cancel the one still in flight.
     */
    private Subscription likeSubscription;

    public TrendLikePresenterImpl(Context context, TrendDetailView view) {
        super(context);
        this.view = view;
        this.subscriptions = new SubscriptionList();
    }

    @Override
    public void onDestroy() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    @Override
    public void likeTrend(String id, String liked) {
        // Cancelling first means a slower earlier response cannot overwrite the detail shown for a
        // later tap.
        if (likeSubscription != null && !likeSubscription.isUnsubscribed()) {
            likeSubscription.unsubscribe();
        }

        likeSubscription = ApiClient.getDefault()
                .getMainService()
                .getCommentContext(id, liked)
                .map(new Func1<AppResponse<TrendBean>, AppResponse<TrendBean>>() {
                    @Override
                    public AppResponse<TrendBean> call(AppResponse<TrendBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<AppResponse<TrendBean>>>() {
                    @Override
                    public Observable<AppResponse<TrendBean>> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AppResponse<TrendBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view gets the whole throwable, not just its message.
                        view.showError(e);
                    }

                    @Override
                    public void onNext(AppResponse<TrendBean> response) {
                        view.showTrendDetail(response.data);
                    }
                });
        // Added after subscribe so onDestroy also reaches it; cancelled earlier requests stay in
        // the list.
        subscriptions.add(likeSubscription);
    }


}
