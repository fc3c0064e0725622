package com.melsarix.social.service.bankcard;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melsarix.social.bean.account.bankcard.BankCardAddBean;
import com.melsarix.social.bean.account.bankcard.BankCardCheckBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.engine.ServerOverride;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.io.IOException;

/**
 * All requests are held in one composite subscription, so onDestroy cancels every pending check
 * and add at once.
 */
public class BankCardAddPresenter extends BaseService implements BankCardAddView {

    private BankCardView view;
    private CompositeSubscription subscriptions;
    /**
     * The %s is filled with the raw card number by requestCardInfo.
     */
    private String cardCheckUrl = "https://ccdcapi.alipay.com/validateAndCacheCardInfo.json?_input_charset=utf-8&cardNo=%s&cardBinCheck=true";

    public BankCardAddPresenter(Context context, BankCardView view) {
        super(context);
        this.view = view;
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void checkCardNumber(final String cardNumber) {
        // The blocking HTTP call is wrapped in an Observable so it runs on the io scheduler, off
        // the main thread.
        Subscription subscription = Observable.create(new Observable.OnSubscribe<String>() {

            @Override
            public void call(Subscriber<? super String> subscriber) {
                // If the request throws IOException, null is emitted instead of an error.
                String jsonString = null;
                try {
                    jsonString = requestCardInfo(cardNumber);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    // Skip emitting if the caller already unsubscribed, for example after
                    // onDestroy.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(jsonString);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    // Exceptions thrown while emitting are routed to onError, which does not block
                    // the user.
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, including parse errors from onNext, is treated as the card
                        // passing the check, so a lookup outage never blocks adding a card.
                        view.onCardValidated();
                    }

                    @Override
                    public void onNext(String s) {
                        // The bean is built from the raw JSON, and only its validated flag decides
                        // the outcome.
                        BankCardCheckBean checkBean = new Gson().fromJson(s, BankCardCheckBean.class);
                        if (checkBean.validated) {
                            view.onCardValidated();
                        } else {
                            view.showInvalidCardNumber("银行卡号不正确");
                        }
                    }
                });

        subscriptions.add(subscription);

    }

    @Override
    public void onDestroy() {
        // The check avoids unsubscribing twice; after this the composite refuses new
        // subscriptions, so the presenter cannot be reused.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    @Override
    public void addBankCard(BankCardAddBean bankCard) {
        QschouApiService apiService = ApiClient.getDefault().getMainService();
        // A non-empty error field in the response is turned into an exception, so server-side
        // rejections reach onError like network failures.
        Subscription subscription = apiService.addBankCard(bankCard)
                .map(new Func1<AppResponse, AppResponse>() {
                    @Override
                    public AppResponse call(AppResponse appResponse) {
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error);
                        }
                        return appResponse;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends AppResponse>>() {
                    @Override
                    public Observable<? extends AppResponse> call(Throwable throwable) {
                        // ErrorHandler2 maps the throwable to an error Observable whose message is
                        // shown to the user.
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
                        view.showAddError(e.getMessage());
                    }

                    @Override
                    public void onNext(AppResponse appResponse) {
                        // Success passes null and not the created card, so the view must not
                        // expect card data here.
                        view.showBankCard(null);
                    }
                });
        subscriptions.add(subscription);
    }



    /**
     * A blocking call that must not run on the main thread. It builds a new client on each call.
     */
    public String requestCardInfo(String cardNumber) throws IOException {
        String url = String.format(cardCheckUrl, cardNumber);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ServerOverride()).build();
        Request request = new Request.Builder().url(url).build();
        Response response = null;
        try {
            response = client.newCall(request).execute();
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
        return response.body().string();
    }
}
