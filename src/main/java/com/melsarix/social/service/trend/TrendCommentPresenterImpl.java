/*
 * Requests the comment context for an id and type on an IO thread and shows the resulting bean's
 * comments list on the main thread. Each call adds a new subscription to one SubscriptionList, so
 * overlapping calls all run and may deliver in any order; onDestroy cancels them all. Server error
 * strings become an ErrorCodeException, and every failure goes through ErrorHandler2.networkError
 * before the view sees its message.
 */
package com.melsarix.social.service.trend;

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
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.schedulers.Schedulers;

public class TrendCommentPresenterImpl extends BaseService implements TrendCommentPresenter {

    private TrendCommentView view;
    /**
     * Collects every comment request; after onDestroy unsubscribes it, RxJava unsubscribes any
     * newly added request immediately.
     */
    private SubscriptionList subscriptions;

    public TrendCommentPresenterImpl(Context context, TrendCommentView view) {
        super(context);
        this.view = view;
        this.subscriptions = new SubscriptionList();
    }


    @Override
    public void loadTrendComments(String id, String type) {
        QschouApiService apiService = ApiClient.getDefault().getMainService();
        subscriptions.add(apiService.getCommentContext(id, type)
                .map(new Func1<AppResponse<TrendBean>, TrendBean>() {
                    @Override
                    public TrendBean call(AppResponse<TrendBean> response) {
                        // Turns a non-empty error field into an exception so it takes the same
                        // error path as network failures.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<TrendBean>>() {
                    @Override
                    public Observable<TrendBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TrendBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the throwable's message reaches the view, and it may be null.
                        view.showCommentError(e.getMessage());
                    }

                    @Override
                    public void onNext(TrendBean response) {
                        // Passes the bean's comments field as it is; a null list is not replaced.
                        view.showComments(response.comments);
                    }
                }));
    }


    @Override
    public void onDestroy() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }
}
