/*
 * Pages through a comment timeline and marks comments read. onTextLoaded builds a request for
 * "refresh" or "loadMore", cancels any request still in flight and keeps the new one. The paging
 * cursor timestamp is shared state: a refresh clears it, and each response that carries a
 * timestamp moves it forward for the next loadMore. loadText is a separate mark-read call that
 * reports only success or failure to the view. Every subscription goes into compositeSubscription,
 * which onDestroy unsubscribes.
 */
package com.melsarix.social.interaction.splash;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TrendPresenter extends BasePresenter implements TextLoadView {

    /**
     * Holds every request made by this presenter, including ones already cancelled, so onDestroy
     * can stop them all at once.
     */
    private rx.internal.util.SubscriptionList compositeSubscription;
    private TrendListView2 view;
    /**
     * Paging cursor: empty at start and after a refresh, and replaced only by a non-empty
     * timestamp from a response.
     */
    private String timestamp;
    /**
     * Latest timeline request, kept so the next onTextLoaded can cancel it.
     */
    private Subscription request;

    public TrendPresenter(Context context, TrendListView2 view) {
        super(context);
        this.view = view;
        compositeSubscription = new rx.internal.util.SubscriptionList();
        timestamp = "";
    }

    /**
     * Any action other than "refresh" or "loadMore" throws here, synchronously, inside
     * onTextLoaded after showAnimation has already run.
     */
    private Observable<AppResponse<List<TrendBean>>> buildTrendRequest(String action) {
        QschouApiService service = ApiClient.getDefault().getMainService();
        if ("refresh".equals(action)) {
            timestamp = "";
            return service.getCommentTimelineRecent();
        } else if ("loadMore".equals(action)) {
            return service.getCommentTimeline(timestamp);
        } else {
            throw new RuntimeException("Wrong action");
        }
    }

    @Override
    public void onTextLoaded(String action) {
        view.showAnimation();
        // Cancelling the pending request means a slow earlier response cannot reach the view after
        // a newer action, for example a loadMore answer arriving after a refresh.
        if (request != null && !request.isUnsubscribed()) {
            request.unsubscribe();
        }
        request = buildTrendRequest(action)
                .map(new Func1<AppResponse<List<TrendBean>>, List<TrendBean>>() {
                    @Override
                    public List<TrendBean> call(AppResponse<List<TrendBean>> bean) {
                        // The timestamp is updated on the io scheduler before the data reaches the
                        // view. For example, a refresh answered with timestamp "t1" makes the next
                        // loadMore call getCommentTimeline("t1").
                        if (!TextUtils.isEmpty(bean.error)) {
                            throw new ErrorCodeException(bean.error);
                        }
                        if (!TextUtils.isEmpty(bean.timestamp)) {
                            timestamp = bean.timestamp;
                        }
                        return bean.data;
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<? extends List<TrendBean>>>() {
                    @Override
                    public Observable<? extends List<TrendBean>> call(Throwable e) {
                        return ErrorHandler2.networkError(e);
                    }
                }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<TrendBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // finishLoad is called on both the error and success paths, so the view always
                    // learns that the action ended.
                    @Override
                    public void onError(Throwable e) {
                        view.finishLoad(action);
                        view.netError(ErrorHandler2.getErrorCode(e));
                    }

                    @Override
                    public void onNext(List<TrendBean> result) {
                        view.hideAnimation();
                        view.finishLoad(action);
                        view.showTrends(result);
                    }
                });
        compositeSubscription.add(request);

    }

    /**
     * Stops every request in the list, including loadText calls.
     */
    @Override
    public void onDestroy() {
        if (compositeSubscription != null && !compositeSubscription.isUnsubscribed()) {
            compositeSubscription.unsubscribe();
        }
    }

    /**
     * Calls markCommentRead; the returned string is checked for an error but otherwise ignored, so
     * the view only hears showText or showTextError.
     */
    @Override
    public void loadText() {
        QschouApiService service = ApiClient.getDefault().getMainService();
        compositeSubscription.add(service.markCommentRead()
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> stringAppResponse) {
                        if (!TextUtils.isEmpty(stringAppResponse.error)) {
                            throw new ErrorCodeException(stringAppResponse.error);
                        } else {
                            return stringAppResponse.data;
                        }
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<String>>() {
                    @Override
                    public Observable<String> call(Throwable e) {
                        return ErrorHandler2.networkError(e);
                    }
                }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showTextError();
                    }

                    @Override
                    public void onNext(String unreadNumberBean) {
                        view.showText();
                    }
                })
        );
    }
}
