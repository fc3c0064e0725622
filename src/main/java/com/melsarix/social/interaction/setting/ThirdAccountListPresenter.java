/*
 * Loads the user's bound third-party accounts from the main API service and hands them to the
 * view. loadThirdAccounts shows loading and runs the request on the io scheduler. Inside map, a
 * response whose error field is non-empty becomes an ErrorCodeException so that it reaches
 * onError. Results are delivered on the Android main thread. Each request's subscription joins a
 * shared SubscriptionList, and onDestroy unsubscribes it so that results arriving later are
 * dropped.
 */
package com.melsarix.social.interaction.setting;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.setting.ThirdAccountListBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.util.ErrorHandler2;

import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;

import rx.schedulers.Schedulers;

/**
 * 第三方账号绑定
 */
public class ThirdAccountListPresenter extends BasePresenter {

    private ThirdAccountListView view;
    private SubscriptionList subscriptions;

    public ThirdAccountListPresenter(Context context, ThirdAccountListView view) {
        super(context);
        this.view = view;
        this.subscriptions = new SubscriptionList();
    }

    @Override
    public void onDestroy() {
        // The null check is defensive; the constructor always sets subscriptions.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    public void loadThirdAccounts() {
        view.showLoading();
        QschouApiService api = ApiClient.getDefault().getMainService();
        // After onDestroy, RxJava's SubscriptionList unsubscribes any newly added subscription at
        // once, so a call made then gets no result callback.
        subscriptions.add(
                api.getThirdAccounts()
                        .map(new Func1<AppResponse<ThirdAccountListBean>, ThirdAccountListBean>() {
                            @Override
                            public ThirdAccountListBean call(AppResponse<ThirdAccountListBean> response) {
                                // A null or empty error string counts as success, and
                                // response.data is passed on as is.
                                if (!TextUtils.isEmpty(response.error))
                                    throw new ErrorCodeException(response.error);
                                return response.data;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ThirdAccountListBean>() {
                            // Loading is hidden in onNext or onError, so completion has nothing
                            // left to do.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable error) {
                                // On failure the loading is hidden and the error message is shown;
                                // the list is left unchanged.
                                view.hideLoading();
                                view.showMessage(ErrorHandler2.getErrorMessage(error));
                            }

                            @Override
                            public void onNext(ThirdAccountListBean data) {
                                // The view only gets data on success; it receives the whole bean
                                // as returned.
                                view.hideLoading();
                                view.showThirdAccounts(data);
                            }
                        })
        );

    }
}
