/*
 * Loads a paged trend timeline and the unread-message count for TrendView. loadTrends asks for
 * either the first page ("refresh") or the next page ("loadMore") and cancels any timeline request
 * still running, so only the latest one reaches the view. Each successful page stores the server's
 * timestamp, and the next "loadMore" sends it as the paging cursor. loadUnreadNumber runs on its
 * own and is never cancelled by later calls. release stops everything in the shared
 * SubscriptionList.
 */
package com.melsarix.social.service.trend;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.message.UnreadNumberBean;
import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.ErrorHandler2;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class TrendPresenterImpl extends BaseComponent implements TrendPresenter {

    private TrendView view;
    /**
     * Paging cursor from the last successful page. It is null before any load and a single space
     * when the server sent none.
     */
    private String timestamp;
    private SubscriptionList subscriptions;
    private Subscription requestSubscription;

    public TrendPresenterImpl(Context context, TrendView view) {
        super(context);
        this.view = view;
        subscriptions = new SubscriptionList();
    }

    /**
     * 加载trends信息
     */
    @Override
    public void loadTrends(final String loadType) {
        // Cancelling the running timeline request stops a stale refresh or page from arriving
        // after the newer one.
        if (requestSubscription != null && !requestSubscription.isUnsubscribed()) {
            requestSubscription.unsubscribe();
        }
        // createTrendRequest runs here on the calling thread, so an unknown loadType throws its
        // RuntimeException straight to the caller rather than through onError.
        requestSubscription = createTrendRequest(loadType).map(new Func1<AppResponse<List<TrendBean>>, List<TrendBean>>() {
            @Override public List<TrendBean> call(AppResponse<List<TrendBean>> listAppResponse) {
                if (!TextUtils.isEmpty(listAppResponse.error)) {
                    throw new ErrorCodeException(listAppResponse.error);
                }
                // The timestamp is saved on the io thread inside map, before the page reaches the
                // view, and only for responses without an error.
                setTimestamp(listAppResponse.timestamp);
                return listAppResponse.data;
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<List<TrendBean>>>() {
            @Override public Observable<List<TrendBean>> call(Throwable throwable) {
                return ErrorHandler2.networkError(throwable);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<TrendBean>>() {
            @Override public void onCompleted() {

            }

            @Override public void onNext(List<TrendBean> trendBeans) {
                onTrendsLoaded(trendBeans);
            }

            @Override public void onError(Throwable throwable) {
                // loadType is passed back with both outcomes, so the view learns which kind of
                // load finished.
                view.showTrendsError(loadType, throwable);
            }

            public void onTrendsLoaded(List<TrendBean> trendBeans) {
                view.showTrends(loadType, trendBeans);
            }
        });
        subscriptions.add(requestSubscription);
    }

    /**
     * 创建请求trend数据的observable
     *
     * @param loadType loadMore更多trend，refresh更新trend
     * @return f_2<AppResponse<List<TrendBean>>>
     */
    private Observable<AppResponse<List<TrendBean>>> createTrendRequest(String loadType) {
        AppApiService apiService = ApiManager.getInstance().getApiService();
        if ("refresh".equals(loadType)) {
            return apiService.getCommentTimelineWithContext();
        } else if ("loadMore".equals(loadType)) {
            // If no page has loaded yet, timestamp is still null and that null is what gets sent.
            return apiService.getCommentTimelineWithContextPage(timestamp);
        } else {
            throw new RuntimeException("Wrong action");
        }
    }

    /**
     * 加载未读信息的条数
     */
    @Override
    public void loadUnreadNumber() {
        AppApiService apiService = ApiManager.getInstance().getApiService();
        // Each call adds another subscription, so repeated calls can overlap and each one reports
        // to the view.
        subscriptions.add(apiService.getUnreadCount().map(new Func1<AppResponse<UnreadNumberBean>, UnreadNumberBean>() {
            @Override public UnreadNumberBean call(AppResponse<UnreadNumberBean> unreadNumberBeanAppResponse) {
                if (!TextUtils.isEmpty(unreadNumberBeanAppResponse.error)) {
                    throw new ErrorCodeException(unreadNumberBeanAppResponse.error);
                }
                return unreadNumberBeanAppResponse.data;
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<UnreadNumberBean>>() {
            @Override public Observable<UnreadNumberBean> call(Throwable throwable) {
                return ErrorHandler2.networkError(throwable);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<UnreadNumberBean>() {
            @Override public void onCompleted() {

            }

            @Override public void onNext(UnreadNumberBean unreadNumberBean) {
                onUnreadNumberLoaded(unreadNumberBean);
            }

            @Override public void onError(Throwable throwable) {
                view.showUnreadError(throwable.getMessage());
            }

            public void onUnreadNumberLoaded(UnreadNumberBean unreadNumber) {
                view.showUnreadNumber(unreadNumber);
            }
        }));
    }

    private void setTimestamp(String timestamp) {
        // Null and empty both become one space. A response with timestamp "" stores " ", and the
        // next loadMore sends " "; any other value is stored as given.
        if (timestamp == null || TextUtils.isEmpty(timestamp)) {
            this.timestamp = " ";
        } else {
            this.timestamp = timestamp;
        }
    }

    @Override
    public void release() {
        // Unsubscribes the timeline and unread requests together; later loads are unsubscribed as
        // soon as they are added.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }
}
