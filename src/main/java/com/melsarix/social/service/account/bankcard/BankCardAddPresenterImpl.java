/*
 * Drives the add-card screen. checkCardNumber sends the number to an external card-check endpoint
 * using a fresh HTTP client, parses the JSON reply and tells the view whether the number passed.
 * addBankCard submits the card through the app API, turns a filled error field into an exception,
 * tags the returned card with a local logo resource and hands it to the view. Both flows give
 * their subscription to one shared container that release acts on, and every result reaches the
 * view only through callback.
 */
package com.melsarix.social.service.account.bankcard;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melsarix.social.R;
import com.melsarix.social.bean.account.bankcard.BankCardAddBean;
import com.melsarix.social.bean.account.bankcard.BankCardBean;
import com.melsarix.social.bean.account.bankcard.BankCardCheckBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.ServerOverride;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.ErrorHandler2;

import java.io.IOException;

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

/**
 * 添加银行卡界面调用方法的实现
 */
public class BankCardAddPresenterImpl extends BaseComponent implements BankCardAddPresenter {
    /**
     * Set once in the constructor; it receives every result and error from both flows.
     */
    private BankCardAddView callback;
    /**
     * Created once in the constructor and shared by both flows. Each new subscription is handed to
     * it, and release checks it and acts on it.
     */
    private CompositeSubscription subscriptions;
    private Context context;
    // 校验银行卡的地址
    private String cardCheckUrl = "https://ccdcapi.alipay.com/validateAndCacheCardInfo.json?_input_charset=utf-8&cardNo=%s&cardBinCheck=true";

    public BankCardAddPresenterImpl(Context context, BankCardAddView callback) {
        super(context);
        this.callback = callback;
        this.context = context;
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void addBankCard(BankCardAddBean bean) {
        // Takes the API service from the ApiManager singleton on every call instead of keeping it
        // in a field.
        AppApiService apiService = ApiManager.getInstance().getApiService();

        Subscription subscription = apiService.addSocialCard(bean)
                .map(new Func1<AppResponse<BankCardBean>, BankCardBean>() {
                    @Override
                    public BankCardBean call(AppResponse<BankCardBean> response) {
                        // A non-empty error field in a delivered response becomes an
                        // ErrorCodeException carrying that text, so no card is passed on for that
                        // response.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        BankCardBean card = response.data;
                        // The reply is tagged with a local logo picked by bank name. A name
                        // outside the known list stores -1 in background.
                        card.background = bankLogoRes(card.bankName);
                        return card;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends BankCardBean>>() {
                    @Override
                    public Observable<? extends BankCardBean> call(Throwable throwable) {
                        // Every failure, including the ErrorCodeException above, is handed to
                        // ErrorHandler2.networkError, and what that returns decides what
                        // onError receives.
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
                        // Only the throwable's message reaches the view, and it may be null if the
                        // exception carries none.
                        callback.showError(throwable.getMessage());
                    }

                    @Override
                    public void onNext(BankCardBean bean) {
                        handleBankCard(bean);
                    }

                    public void handleBankCard(BankCardBean bean) {
                        callback.showBankCard(bean);
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Fills the card number into the %s slot of cardCheckUrl, makes a blocking GET with a new
     * OkHttpClient and returns the raw body text. Because it blocks on the network, it must not
     * run on the Android main thread. checkCardNumber calls it inside its OnSubscribe body.
     */
    public String requestCardCheck(String cardNumber) throws IOException {

        // The number is inserted as given, with no URL encoding.
        String url = String.format(cardCheckUrl, cardNumber);

        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ServerOverride()).build();

        Request request = new Request.Builder()
                .url(url)
                .build();

        Response response = null;
        try {
            response = client.newCall(request).execute();
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }

        return response.body().string();
    }

    @Override
    public void checkCardNumber(final String cardNumber) {

        // The request runs inside this OnSubscribe, so nothing is sent until the chain below is
        // subscribed.
        Subscription s = rx.Observable.create(new rx.Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // If the request throws IOException, body stays null, and that null is still
                // emitted.
                String body = null;
                try {
                    body = requestCardCheck(cardNumber);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Exceptions thrown while emitting are passed to onError instead of escaping call.
                try {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(body);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Any failure on this path calls onCardValid, so a check that cannot
                        // complete lets the screen carry on as if the number passed.
                        callback.onCardValid();
                    }

                    @Override
                    public void onNext(String s) {
                        handleCheckResult(s);
                    }

                    public void handleCheckResult(String body) {
                        // Parses the reply into BankCardCheckBean, and only its validated flag is
                        // read.
                        BankCardCheckBean bankCardCheckBean = new Gson().fromJson(body, BankCardCheckBean.class);
                        // When validated is true, onCardValid is called. When it is false, the
                        // view gets the fixed message meaning the card number is incorrect.
                        if (bankCardCheckBean.validated) {
                            callback.onCardValid();
                        } else {
                            callback.showCardNumberError("银行卡号不正确");
                        }
                    }
                });

        subscriptions.add(s);

    }

    /**
     * Maps an exact Chinese bank name to its bundled logo drawable; for example "招商银行" gives
     * R.mipmap.bank_zhaoshang. Matching is exact, so any other spelling falls through to -1.
     * bankName must not be null, because switching on a null String throws NullPointerException.
     * BankCardListPresenterImpl holds the same table, so keep both in step when adding a bank.
     */
    private int bankLogoRes(String bankName) {
        switch (bankName) {
            case "中国银行":
                return R.mipmap.bank_zhongguo;
            case "建设银行":
                return R.mipmap.bankcard_jianhang;
            case "中信银行":
                return R.mipmap.bank_zhongxin;
            case "兴业银行":
                return R.mipmap.bank_xingye;
            case "光大银行":
                return R.mipmap.bank_guangda;
            case "招商银行":
                return R.mipmap.bank_zhaoshang;
            case "工商银行":
                return R.mipmap.bank_gongshang;
            case "农业银行":
                return R.mipmap.bank_nongye;
            case "广发银行":
                return R.mipmap.bank_guangfa;
            case "华夏银行":
                return R.mipmap.bank_huaxia;
            case "交通银行":
                return R.mipmap.bank_jiaotong;
            case "民生银行":
                return R.mipmap.bank_minsheng;
            case "平安银行":
                return R.mipmap.bank_pingan;
            case "浦发银行":
                return R.mipmap.bank_pufa;
            case "上海银行":
                return R.mipmap.bank_shanghai;
            case "邮政储蓄":
                return R.mipmap.bank_youzheng;
        }
        // -1 marks an unknown bank, and addBankCard stores it into background unchanged.
        return -1;
    }

    @Override
    public void release() {
        // This is the one release path for both flows, since both hand their subscriptions to this
        // container.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }
}
