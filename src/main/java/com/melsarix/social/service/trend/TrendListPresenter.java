/*
 * Drives a trend timeline with refresh and paged loading, plus an unread-message count, all
 * delivered to TrendView on the main thread. loadTrendList picks an endpoint from the action
 * string and stores the response timestamp in lastTimestamp. loadMore uses that value as its
 * cursor, so a refresh must succeed before paging has one. Only one list request runs at a time;
 * unread requests are cancelled only by onDestroy, which unsubscribes everything kept in one
 * SubscriptionList.
 */
package com.melsarix.social.service.trend;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.message.UnreadNumberBean;
import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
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

import java.util.List;

/**
 * - [x] action="refresh",刷新列表 action="loadMore"，加载更多
 * - [x] 获取用户未读信息
 */
public class TrendListPresenter extends BaseService implements TrendPresenter {

    private TrendView view;
    private SubscriptionList subscriptions;
    /**
     * Paging cursor from the last successful list response; null until one arrives, then either
     * that timestamp or a single space.
     */
    private String lastTimestamp;
    /**
     * Most recent list request, cancelled when a new refresh or loadMore starts.
     */
    private Subscription listSubscription;


    public TrendListPresenter(Context context, TrendView view) {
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

    /**
     * 加载用户未读消息
     */
    @Override
    public void loadUnreadNumber() {
        QschouApiService apiService = ApiClient.getDefault().getMainService();
        subscriptions.add(apiService.getUnreadNumber()
                .map(new Func1<AppResponse<UnreadNumberBean>, UnreadNumberBean>() {
                    @Override
                    public UnreadNumberBean call(AppResponse<UnreadNumberBean> response) {
                        // A non-empty error field becomes an exception so it follows the same path
                        // as a network failure.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<UnreadNumberBean>>() {
                    @Override
                    public Observable<UnreadNumberBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UnreadNumberBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showUnreadError(e.getMessage());
                    }

                    @Override
                    public void onNext(UnreadNumberBean numberBean) {
                        view.showUnreadNumber(numberBean);
                    }
                }));
    }

    /**
     * Keeps the cursor non-empty: a null or empty timestamp stores a single space instead.
     * Example: timestamp "1500" is stored as it is; a later null replaces "1500" with " ", so the
     * next loadMore sends " ".
     */
    private void updateTimestamp(String timestamp) {
        if (timestamp != null && !TextUtils.isEmpty(timestamp)) {
            lastTimestamp = timestamp;
        } else {
            lastTimestamp = " ";
        }
    }

    @Override
    public void loadTrendList(final String action) {
        // Cancelling the running list request keeps an older refresh or page from arriving after a
        // newer one and being shown under the wrong action.
        if (listSubscription != null && !listSubscription.isUnsubscribed()) {
            listSubscription.unsubscribe();
        }
        // buildTrendRequest runs before subscribe, so an unknown action throws from this method
        // itself, after the previous request was already cancelled.
        listSubscription = buildTrendRequest(action)
                .map(new Func1<AppResponse<List<TrendBean>>, List<TrendBean>>() {
                    @Override
                    public List<TrendBean> call(AppResponse<List<TrendBean>> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        // Runs in the map step before delivery, so the cursor is already updated
                        // when the view receives the page; error responses throw first and leave
                        // it unchanged.
                        updateTimestamp(response.timestamp);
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
                        // The action is passed back so the view can tell a failed refresh from a
                        // failed loadMore.
                        view.showTrendListError(action, e);
                    }

                    @Override
                    public void onNext(List<TrendBean> trendBeen) {
                        view.showTrendList(action, trendBeen);
                    }
                });
        subscriptions.add(listSubscription);
    }

    /**
     * Maps "refresh" to the unpaged timeline call and "loadMore" to the paged call with
     * lastTimestamp; any other value, including null, throws a RuntimeException.
     */
    private Observable<AppResponse<List<TrendBean>>> buildTrendRequest(String action) {
        QschouApiService apiService = ApiClient.getDefault().getMainService();
        if ("refresh".equals(action)) {
            return apiService.getCommentTimelineWithContext();
        } else if ("loadMore".equals(action)) {
            return apiService.getCommentTimelineWithContextPage(lastTimestamp);
        } else {
            throw new RuntimeException("Wrong action");
        }
    }
}
