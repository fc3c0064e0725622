/*
 * Loads the comments of one trend and passes them to TrendCommentsView. loadComments requests the
 * comment context for a trend id and an update id on an io thread, turns a non-empty error string
 * into an ErrorCodeException, and lets ErrorHandler2.networkError replace the failing stream. On
 * the main thread it gives the view either the trend's comment list or the error message. Every
 * request goes into one SubscriptionList, which release unsubscribes.
 */
package com.melsarix.social.service.trend;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.ErrorHandler2;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Comments in trend
 */
public class TrendCommentsPresenterImpl extends BaseComponent implements TrendCommentsPresenter {

    private TrendCommentsView view;
    /**
     * Each load appends a subscription. None is removed when it completes, and a later load does
     * not cancel an earlier one.
     */
    private SubscriptionList subscriptions;

    public TrendCommentsPresenterImpl(Context context, TrendCommentsView view) {
        super(context);
        this.view = view;
        this.subscriptions = new SubscriptionList();
    }

    @Override
    public void loadComments(String trendId, String updateId) {
        AppApiService apiService = ApiManager.getInstance().getApiService();
        subscriptions.add(apiService.listCommentContext(trendId, updateId).map(new Func1<AppResponse<TrendBean>, TrendBean>() {
            @Override public TrendBean call(AppResponse<TrendBean> trendBeanAppResponse) {
                // A response with an error string never reaches onNext, even if it also carries
                // data.
                if (!TextUtils.isEmpty(trendBeanAppResponse.error)) {
                    throw new ErrorCodeException(trendBeanAppResponse.error);
                }
                return trendBeanAppResponse.data;
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<TrendBean>>() {
            @Override public Observable<TrendBean> call(Throwable throwable) {
                return ErrorHandler2.networkError(throwable);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TrendBean>() {
            @Override public void onCompleted() {

            }

            @Override public void onNext(TrendBean trendBean) {
                onTrendLoaded(trendBean);
            }

            @Override public void onError(Throwable throwable) {
                // The view receives only the message text, not the Throwable.
                view.showCommentsError(throwable.getMessage());
            }

            public void onTrendLoaded(TrendBean trendBean) {
                // Only the comments field of the returned trend is forwarded; the rest of the
                // TrendBean is not used.
                view.showComments(trendBean.comments);
            }
        }));
    }

    @Override
    public void release() {
        // A SubscriptionList that is already unsubscribed unsubscribes anything added later at
        // once, so loads after release deliver nothing.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }
}
