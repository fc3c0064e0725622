/*
 * Fetches supported trends page by page and delivers them to a TrendView on the main thread.
 * nextPage holds the server's next-page token: loadMore sends it and stops with an error when it
 * is empty, while any other action sends an empty token and starts over. A response carrying an
 * error string becomes an error routed through ErrorHandler2. Requests are kept in a
 * SubscriptionList that onDestroy unsubscribes.
 */
package com.melsarix.social.service.trend2;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TrendPresenterImpl extends BaseService implements TrendPresenter {

    /**
     * Sent with every trends request; it is set only through setCursor and stays null if that was
     * never called.
     */
    private String cursorId;

    /**
     * Token for the next page; empty means the last page was reached or nothing has loaded yet.
     */
    private String nextPage;

    private TrendView callback;
    private SubscriptionList subscriptions;

    public TrendPresenterImpl(Context context, TrendView callback) {
        super(context);
        this.callback = callback;
        subscriptions = new SubscriptionList();
        // Starting empty means a loadMore before the first load reports an error instead of making
        // a request.
        setNextPage("");
    }

    @Override
    public void loadTrends(final String action) {
        // Example: a response whose next is empty stores empty here, so the next loadMore calls
        // showTrendError with an empty message and sends nothing.
        if ("loadMore".equals(action) && TextUtils.isEmpty(nextPage)) {
            callback.showTrendError("", action);// 最后一页， 不进行加载
            return;
        }
        QschouApiService service = ApiClient.getDefault().getMainService();
        // Any action other than loadMore, such as a refresh, restarts from the first page.
        String pageToken = "loadMore".equals(action) ? nextPage : "";
        subscriptions.add(service.getSupportTrends(cursorId, pageToken).map(new Func1<AppResponse<List<TrendBean>>, AppResponse<List<TrendBean>>>() {
            @Override
            public AppResponse<List<TrendBean>> call(AppResponse<List<TrendBean>> listAppResponse) {
                if (!TextUtils.isEmpty(listAppResponse.error)) {
                    throw new ErrorCodeException(listAppResponse.error);
                }
                return listAppResponse;
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<AppResponse<List<TrendBean>>>>() {
            @Override
            public Observable<AppResponse<List<TrendBean>>> call(Throwable throwable) {
                return ErrorHandler2.networkError(throwable);
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AppResponse<List<TrendBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        // A failure leaves nextPage unchanged, so a later loadMore retries the
                        // same page.
                        callback.showTrendError(e.getMessage(), action);
                    }

                    @Override
                    public void onNext(AppResponse<List<TrendBean>> response) {
                        // The token is stored on every success, refresh included, and before the
                        // view is told, so a loadMore started inside showTrends uses the new
                        // token.
                        setNextPage(response.next);
                        callback.showTrends(action, response.data);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    @Override
    public void onDestroy() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    @Override
    public void setCursor(String cursorId, String cursorCreated) {
        this.cursorId = cursorId;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }
}
