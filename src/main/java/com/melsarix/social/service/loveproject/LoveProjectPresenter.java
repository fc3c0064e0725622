/*
 * Receives the outcome of a love-project load: the loaded bean on success, or the failing
 * throwable.
 */
package com.melsarix.social.service.loveproject;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.publish.love.LoveProjectBean;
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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoveProjectPresenter extends BaseService implements LoveProjectView {

    /**
     * Set once in the constructor. Every success or failure of loadLoveProject is delivered here,
     * on the main thread.
     */
    private LoveProjectCallback view;

    /**
     * Holds the subscription of every loadLoveProject call so onDestroy can cancel all in-flight
     * requests at once. Repeated loads add entries rather than replacing earlier ones.
     */
    private SubscriptionList loveProjectSubscription;

    public LoveProjectPresenter(Context context, LoveProjectCallback view) {
        super(context);
        this.view = view;
        loveProjectSubscription = new SubscriptionList();
    }

    @Override
    public void loadLoveProject(String url) {
        QschouApiService service = ApiClient.getDefault().getMainService();
        Observable<LoveProjectBean> observable = service
                .getLoveProjectInfo(url)
                .map(new Func1<AppResponse<LoveProjectBean>, LoveProjectBean>() {
                    @Override
                    public LoveProjectBean call(AppResponse<LoveProjectBean> response) {
                        // TextUtils.isEmpty treats null and "" alike, so only a non-empty error
                        // string fails the response. Throwing inside map turns it into an onError
                        // further down the chain.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<LoveProjectBean>>() {
                    @Override
                    public Observable<LoveProjectBean> call(Throwable throwable) {
                        // The Observable returned by ErrorHandler2 replaces the failed stream, so
                        // what the subscriber finally sees depends on it.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // Subscribing starts the request at once. The returned Subscription is kept only in the
        // list, for cancellation.
        loveProjectSubscription.add(observable.subscribe(new Subscriber<LoveProjectBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                view.showError(throwable);
            }

            @Override
            public void onNext(LoveProjectBean loveProjectBean) {
                view.showLoveProject(loveProjectBean);
            }
        }));

    }

    @Override
    public void onDestroy() {
        // RxJava's SubscriptionList stays unsubscribed once unsubscribed, and it unsubscribes
        // anything added later. The check skips a repeated onDestroy.
        if (loveProjectSubscription != null && !loveProjectSubscription.isUnsubscribed()) {
            loveProjectSubscription.unsubscribe();
        }
    }
}
