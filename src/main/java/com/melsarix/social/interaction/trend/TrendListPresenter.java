/*
 * Loads a paged comment timeline and marks comments as read, reporting results to a TrendListView.
 * showError with tag refresh fetches the first page and resets the paging cursor. With tag
 * loadMore it fetches the page after the cursor saved from the previous response's timestamp. Each
 * request is passed to requestSubscriptions, which release handles. The latest timeline request is
 * also kept in subscription so that a new load can deal with the previous one first.
 */
package com.melsarix.social.interaction.trend;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.util.ErrorHandler2;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TrendListPresenter extends BaseInteraction implements TrendRefreshView {

    private TrendListView view;
    private Subscription subscription;
    private rx.internal.util.SubscriptionList requestSubscriptions;
    /**
     * Paging cursor: starts empty, is reset to empty on refresh, and is replaced only by a
     * non-empty response timestamp. For example, a refresh answered with timestamp T1 makes the
     * next loadMore request page T1.
     */
    private String nextPageToken;

    public TrendListPresenter(Context context, TrendListView view) {
        super(context);
        this.view = view;
        this.requestSubscriptions = new rx.internal.util.SubscriptionList();
        nextPageToken = "";
    }

    @Override
    public void showError(final String tag) {
        view.hideKeyboard();
        // When subscription exists and its isUnsubscribed() is false, unsubscribe() is called on
        // it before the field is replaced by the new request.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // buildTrendRequest throws a RuntimeException for any tag other than refresh or loadMore,
        // after the previous request has already been handled above.
        subscription = buildTrendRequest(tag)
                .map(new Func1<AppResponse<List<TrendBean>>, List<TrendBean>>() {
                    @Override
                    public List<TrendBean> call(AppResponse<List<TrendBean>> response) {
                        // Success here means an empty error field, not isSuccess as in
                        // AppConfigPresenter; a blank timestamp leaves nextPageToken unchanged.
                        if (TextUtils.isEmpty(response.error)) {
                            if (!TextUtils.isEmpty(response.timestamp)) {
                                nextPageToken = response.timestamp;
                            }
                            return response.data;
                        } else {
                            throw new ErrorCodeException(response.error);
                        }
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<? extends List<TrendBean>>>() {
                    @Override
                    public Observable<? extends List<TrendBean>> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<List<TrendBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(List<TrendBean> a) {
                        showTrends(a);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure the view still receives showError with the tag, followed by a
                        // message for the error's status code.
                        view.hideLoading();
                        view.showError(tag);
                        view.showMessageRes(ErrorHandler2.getErrorCode(throwable));
                    }

                    private void showTrends(List<TrendBean> trends) {
                        view.hideLoading();
                        // view.showError(tag) runs on success too, between hideLoading and
                        // showTrends, so the view gets it after every completed load.
                        view.showError(tag);
                        view.showTrends(trends);
                    }
                });
        requestSubscriptions.add(subscription);
    }

    @Override
    public void hideLoading() {
        AppApiService service = ApiManager.getInstance().getApiService();
        // Calls markCommentRead. The returned string is ignored: success only triggers
        // view.onCommentsMarkedRead, while failure calls view.showEmpty.
        requestSubscriptions.add(service.markCommentRead().map(new Func1<AppResponse<String>, String>() {
            @Override
            public String call(AppResponse<String> response) {
                if (TextUtils.isEmpty(response.error)) {
                    return response.data;
                } else {
                    throw new ErrorCodeException(response.error);
                }
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<String>>() {
            @Override
            public Observable<String> call(Throwable throwable) {
                return ErrorHandler2.networkError(throwable);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(String response) {
                onMarkedRead(response);
            }

            @Override
            public void onError(Throwable e) {
                view.showEmpty();
            }

            private void onMarkedRead(String response) {
                view.onCommentsMarkedRead();
            }
        }));
    }

    private Observable<AppResponse<List<TrendBean>>> buildTrendRequest(String tag) {
        AppApiService service = ApiManager.getInstance().getApiService();
        if ("refresh".equals(tag)) {
            // Reset before the request, so a refresh answered without a timestamp leaves loadMore
            // starting from an empty cursor.
            nextPageToken = "";
            return service.getCommentTimeline();
        } else if ("loadMore".equals(tag)) {
            return service.getCommentTimelinePage(nextPageToken);
        } else {
            throw new RuntimeException("Wrong action");
        }
    }

    @Override
    public void release() {
        if (requestSubscriptions != null && !requestSubscriptions.isUnsubscribed()) {
            requestSubscriptions.unsubscribe();
        }
    }
}
