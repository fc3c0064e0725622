/*
 * Unbinds one third-party account for BindThirdAccountActivity through the app API and reports the
 * outcome back to that activity. unbindThirdAccount calls showEmptyState, builds a request chain
 * from api.unbindOauth with the account's mOauthId, and adds that chain to the subscriptions
 * holder. The chain turns each response into true or an ErrorCodeException and passes failures to
 * ErrorHandler2. The success and failure handlers both call showNetworkError first and then hand
 * the same account object back, so the activity learns which account the result belongs to. release
 * works on the same subscriptions object that every request is added to.
 */
package com.melsarix.social.interaction.setting;

import android.text.TextUtils;

import com.melsarix.social.bean.setting.ThirdAccountListBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.LoginInteraction;
import com.melsarix.social.ui.activity.setting.BindThirdAccountActivity;
import com.melsarix.social.util.ErrorHandler2;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ThirdAccountUnbindPresenter extends LoginInteraction<BindThirdAccountActivity> {

    /**
     * Created once in the constructor and shared by every unbind request and by release; being
     * final, it is always the same object across calls.
     */
    private final SubscriptionList subscriptions;

    public ThirdAccountUnbindPresenter(BindThirdAccountActivity target) {
        super(target);
        subscriptions = new SubscriptionList();
    }

    public void unbindThirdAccount(final ThirdAccountListBean.ThirdAccountBean account) {
        target.showEmptyState();
        AppApiService api = ApiManager.getInstance().getApiService();
        subscriptions.add(
                api.unbindOauth(account.mOauthId)
                        .map(new Func1<AppResponse, Boolean>() {
                            @Override
                            public Boolean call(AppResponse appResponse) {
                                // A response with a non-empty error field becomes an
                                // ErrorCodeException carrying that error, so only responses whose
                                // error is null or empty produce the true result.
                                if (!TextUtils.isEmpty(appResponse.error)) {
                                    throw new ErrorCodeException(appResponse.error);
                                }
                                return true;
                            }
                        })
                        .onErrorResumeNext(new Func1<Throwable, Observable<Boolean>>() {
                            @Override
                            public Observable<Boolean> call(Throwable throwable) {
                                // Every throwable from the steps above, including the
                                // ErrorCodeException, goes to ErrorHandler2 together with the fixed
                                // delete-failed message.
                                return ErrorHandler2.toErrorObservable(throwable, "删除失败，请重试");
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Failure path: showNetworkError comes first, then onUnbindFailed
                                // receives the account captured from the method argument, which is
                                // why that parameter is final.
                                target.showNetworkError();
                                target.onUnbindFailed(account);
                            }

                            @Override
                            public void onNext(Object aBoolean) {
                                // The value arrives as Object and is cast back to Boolean; the
                                // mapping step above only ever yields true.
                                onUnbindResult((Boolean) aBoolean);
                            }

                            // The Boolean is not inspected: reaching this method always reports
                            // onUnbindSuccess for the captured account.
                            public void onUnbindResult(Boolean b) {
                                target.showNetworkError();
                                target.onUnbindSuccess(account);
                            }
                        }));
    }

    @Override
    public void release() {
        if (!subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

}
