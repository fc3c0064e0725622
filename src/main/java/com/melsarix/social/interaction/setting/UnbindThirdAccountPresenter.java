/*
 * Unbinds one third-party account through the main API service on behalf of
 * BindThirdAccountActivity, the value held by the generic base. unbindAccount shows loading, sends
 * the account's mOauthId, and turns a response with a non-empty error field into an
 * ErrorCodeException. On success it emits true. Any failure, from the request or from that
 * mapping, goes to ErrorHandler2.toErrorObservable with a fallback message. After hiding loading,
 * the activity receives onUnbindFailed or onUnbindSuccess with the same account object.
 * Subscriptions collect in a final list that onDestroy unsubscribes.
 */
package com.melsarix.social.interaction.setting;

import android.text.TextUtils;

import com.melsarix.social.bean.setting.ThirdAccountListBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.GenericPresenter;
import com.melsarix.social.ui.activity.setting.BindThirdAccountActivity;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;

import rx.schedulers.Schedulers;

/**
 * 解绑第三方账户
 */

public class UnbindThirdAccountPresenter extends GenericPresenter<BindThirdAccountActivity> {

    /**
     * Final and always set in the constructor, so onDestroy needs no null check.
     */
    private final SubscriptionList subscriptions;

    public UnbindThirdAccountPresenter(BindThirdAccountActivity value) {
        super(value);
        this.subscriptions = new SubscriptionList();
    }

    @Override
    public void onDestroy() {
        if (!subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    /**
     * account is final so the anonymous callbacks can hand the very same object back to the
     * activity.
     */
    public void unbindAccount(final ThirdAccountListBean.ThirdAccountBean account) {
        value.showLoading();
        QschouApiService api = ApiClient.getDefault().getMainService();
        subscriptions.add(
                api.unbindOauth(account.mOauthId)
                        .map(new Func1<AppResponse, Boolean>() {
                            @Override
                            public Boolean call(AppResponse unbindResult) {
                                if (!TextUtils.isEmpty(unbindResult.error)) {
                                    throw new ErrorCodeException(unbindResult.error);
                                }
                                // true is the only value emitted; it marks success and carries
                                // nothing else.
                                return true;
                            }
                        })
                        .onErrorResumeNext(new Func1<Throwable, Observable<Boolean>>() {
                            @Override
                            public Observable<Boolean> call(Throwable throwable) {
                                // The fallback message travels with the error; the subscriber's
                                // onError ignores the text and only reports failure.
                                return ErrorHandler2.toErrorObservable(throwable, "删除失败，请重试");
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Boolean>() {
                            // Loading is already hidden in onNext or onError.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable error) {
                                value.hideLoading();
                                value.onUnbindFailed(account);
                            }

                            @Override
                            public void onNext(Boolean unbindResult) {
                                value.hideLoading();
                                value.onUnbindSuccess(account);
                            }
                        })
        );
    }
}
