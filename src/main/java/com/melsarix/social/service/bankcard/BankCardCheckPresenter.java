package com.melsarix.social.service.bankcard;

import android.content.Context;
import android.text.TextUtils;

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

/**
 * Reports results through BankCardSelectView and keeps all requests in one list, so onDestroy
 * cancels them together.
 */
public class BankCardCheckPresenter extends BaseService implements BankCardCheckView {

    private BankCardSelectView view;
    private SubscriptionList subscriptions;

    public BankCardCheckPresenter(Context context, BankCardSelectView view) {
        super(context);
        this.view = view;
        subscriptions = new SubscriptionList();
    }

    @Override
    public void checkBankCard(final String bankCardId) {
        QschouApiService apiService = ApiClient.getDefault().getMainService();
        // The service call made here is deleteBankCard with the given id.
        Subscription subscription = apiService.deleteBankCard(bankCardId)
                .map(new Func1<AppResponse, AppResponse>() {
                    @Override
                    public AppResponse call(AppResponse res) {
                        // A non-empty error string is turned into an exception, so the server's
                        // message ends up in showSelectError.
                        if (!TextUtils.isEmpty(res.error)) {
                            throw new ErrorCodeException(res.error);
                        }
                        return res;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends AppResponse>>() {
                    @Override
                    public Observable<? extends AppResponse> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AppResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message comes from the error Observable built by ErrorHandler2.
                        view.showSelectError(e.getMessage());
                    }

                    @Override
                    public void onNext(AppResponse appResponse) {
                        // Success reports null, not a card object.
                        view.showSelectedCard(null);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void onDestroy() {
        // Once unsubscribed, the list rejects later additions, so a new presenter is needed after
        // destroy.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }
}
