/*
 * Loads one card by id for the detail screen. The API response is checked for an error field, its
 * data goes to showCard, and failures reach showError as a message. The subscription is handed to
 * a SubscriptionList that release acts on.
 */
package com.melsarix.social.service.account.bankcard;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.account.bankcard.BankCardBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.schedulers.Schedulers;

/**
 * 银行卡详情界面调用方法的实现
 */
public class BankCardDetailPresenterImpl extends BaseComponent implements BankCardDetailPresenter {
    /**
     * Set once in the constructor; it receives the card or the error message.
     */
    private BankCardDetailView callback;
    private SubscriptionList subscriptions;

    public BankCardDetailPresenterImpl(Context context, BankCardDetailView callback) {
        super(context);
        this.callback = callback;
        subscriptions = new SubscriptionList();
    }

    @Override
    public void loadCard(String cardId) {
        AppApiService apiService = ApiManager.getInstance().getApiService();

        // Sends cardId through apiService.deleteSocialCard and treats the returned card as the one
        // to show.
        Subscription sub = apiService.deleteSocialCard(cardId)
                .map(new Func1<AppResponse<BankCardBean>, BankCardBean>() {
                    @Override
                    public BankCardBean call(AppResponse<BankCardBean> response) {
                        // A non-empty error field becomes an ErrorCodeException, so no card
                        // reaches showCard for that response.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        // data is passed on as it is. Unlike the add and list flows, no background
                        // logo is assigned here.
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends BankCardBean>>() {
                    @Override
                    public Observable<? extends BankCardBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BankCardBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The view gets only the message, which can be null.
                        callback.showError(throwable.getMessage());
                    }

                    @Override
                    public void onNext(BankCardBean bankCardBean) {
                        handleCard(bankCardBean);
                    }

                    public void handleCard(BankCardBean bean) {
                        callback.showCard(bean);
                    }

                });

        subscriptions.add(sub);
    }

    @Override
    public void release() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }
}
