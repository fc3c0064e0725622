/*
 * Loads trend feeds over the network and reports each result to a TrendView on the main thread.
 * loadTrends picks the endpoint from the action through fetchTrends and stores the returned paging
 * cursor in nextCursor, which the next loadMore reads. loadTrendsPage fetches a project feed at a
 * cursor given by the caller. Every subscription goes into subscriptionList, which onDestroy
 * unsubscribes as a whole. A single space in nextCursor means there is no further page.
 */
package com.melsarix.social.service.trend3;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.exception.ApiException;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.util.SubscriptionList;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态相关的服务
 */
public class TrendServiceImpl extends BaseService implements TrendService {
    private TrendView view;
    private String nextCursor;
    private Subscription loadSubscription;

    private SubscriptionList subscriptionList;

    public TrendServiceImpl(Context context, TrendView view) {
        super(context);
        this.view = view;
        subscriptionList = new SubscriptionList();
        // Starts as the no-next-page marker, so a loadMore before any refresh returns an empty
        // page.
        nextCursor = " ";
    }


    private void saveNextCursor(String next) {
        // Null or empty becomes the single-space marker. A whitespace-only cursor is stored as
        // given, but fetchTrends trims it and still treats it as having no next page.
        if (next != null && !TextUtils.isEmpty(next)) {
            nextCursor = next;
        } else {
            nextCursor = " ";
        }
    }

    @Override
    public void loadTrends(final String action) {
        // Only one loadTrends request is live at a time. A newer refresh or loadMore cancels the
        // previous one, so the older result is not delivered to the view.
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            loadSubscription.unsubscribe();
        }
        // fetchTrends runs right here on the caller's thread. An unknown action therefore throws
        // its RuntimeException out of loadTrends, after the previous load was already cancelled,
        // and never reaches onError.
        loadSubscription = fetchTrends(action)
                .map(new Func1<AppResponse<List<TrendBean>>, AppResponse<List<TrendBean>>>() {
                    @Override
                    public AppResponse<List<TrendBean>> call(AppResponse<List<TrendBean>> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ApiException(response.error);
                        }
                        // The whole response is passed on, not just its data, because onNext needs
                        // its next cursor.
                        return response;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<AppResponse<List<TrendBean>>>>() {
                    @Override
                    public Observable<AppResponse<List<TrendBean>>> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AppResponse<List<TrendBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoadError(action, ErrorHandler2.getErrorCode(e));
                    }

                    @Override
                    public void onNext(AppResponse<List<TrendBean>> response) {
                        // The cursor is saved before the view is told, so a loadMore started from
                        // onTrendsLoaded already sees the new value.
                        saveNextCursor(response.next);
                        view.onTrendsLoaded(action, response.data);
                    }
                });
        subscriptionList.add(loadSubscription);
    }

    @Override
    public void loadTrendsPage(final String action, String next) {
        // A refresh resets the shared cursor to the marker, but the request itself still uses the
        // next argument.
        if ("refresh".equals(action)) {
            saveNextCursor(" ");
        }
        QschouApiService api = ApiClient.getDefault().getMainService();
        // Only data is passed on; this path never stores the response cursor.
        Subscription subscription = api.getProjectFeed(next)
                .map(new Func1<AppResponse<List<TrendBean>>, List<TrendBean>>() {
                    @Override
                    public List<TrendBean> call(AppResponse<List<TrendBean>> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ApiException(response.error);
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
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<TrendBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoadError(action, ErrorHandler2.getErrorCode(e));
                    }

                    @Override
                    public void onNext(List<TrendBean> list) {
                        view.onTrendsLoaded(action, list);
                    }
                });
        subscriptionList.add(subscription);
    }

    @Override
    public void onDestroy() {
        // One call cancels the loads from both loadTrends and loadTrendsPage.
        if (subscriptionList != null && !subscriptionList.isUnsubscribed()) {
            subscriptionList.unsubscribe();
        }
    }

    private Observable<AppResponse<List<TrendBean>>> fetchTrends(String action) {
        QschouApiService service = ApiClient.getDefault().getMainService();
        // Routes by action string: refresh always asks for the first page, and loadMore continues
        // from nextCursor.
        if ("refresh".equals(action)) {
            return service.getFeedTimelineFirst();
        } else if ("loadMore".equals(action)) {
            if (nextCursor == null || TextUtils.isEmpty(nextCursor.trim())) {
                // No next page: an empty page ends the load without asking the server.
                AppResponse<List<TrendBean>> lastPage = new AppResponse<>();
                // data is set so the view receives an empty list rather than null.
                lastPage.data = new ArrayList<>();
                return Observable.just(lastPage);
            }
            return service.getFeedTimeline(nextCursor);
        } else {
            throw new RuntimeException("Wrong action");
        }
    }
}
