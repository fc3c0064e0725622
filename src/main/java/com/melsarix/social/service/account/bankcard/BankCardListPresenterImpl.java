/*
 * Feeds the card list screen from two sources. loadAllCards takes the user's cards as returned and
 * gives each a local logo. loadCardsByType reads the banks of a review-data response, copies id
 * and bankLogo into cardId and logo, assigns the logo, and keeps only the cards that match the
 * requested type. Both reject responses that carry an error field, send lists to showCards and
 * failures to showError, and share one SubscriptionList that release acts on.
 */
package com.melsarix.social.service.account.bankcard;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.account.bankcard.BankCardBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.project.love.bean.ProjectBankBean;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.ErrorHandler2;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.schedulers.Schedulers;

/**
 * 银行卡列表界面调用方法的实现
 */
public class BankCardListPresenterImpl extends BaseComponent implements BankCardListPresenter {
    /**
     * Set once in the constructor; it receives the list or the raw throwable.
     */
    private BankCardListView callback;
    private SubscriptionList subscriptions;

    public BankCardListPresenterImpl(Context context, BankCardListView callback) {
        super(context);
        this.callback = callback;
        subscriptions = new SubscriptionList();
    }

    @Override
    public void loadAllCards() {
        AppApiService apiService = ApiManager.getInstance().getApiService();

        Subscription sub = apiService.getBankCards()
                .map(new Func1<AppResponse<List<BankCardBean>>, List<BankCardBean>>() {
                    @Override
                    public List<BankCardBean> call(AppResponse<List<BankCardBean>> response) {
                        // A non-empty error field becomes an ErrorCodeException, so no partial
                        // list is shown.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        // A new list is returned, but it holds the same BankCardBean objects from
                        // response.data, each with its background overwritten.
                        List<BankCardBean> bankCardBeen = new ArrayList<>();

                        // response.data must be non-null here. An empty list gives an empty list
                        // to showCards.
                        for (BankCardBean bankCardBean : response.data) {
                            bankCardBean.background = bankLogoRes(bankCardBean.bankName);
                            bankCardBeen.add(bankCardBean);
                        }

                        return bankCardBeen;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<BankCardBean>>>() {
                    @Override
                    public Observable<? extends List<BankCardBean>> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<BankCardBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Unlike the add and detail screens, the whole throwable is passed on, so
                        // the view picks its own message.
                        callback.showError(throwable);
                    }

                    @Override
                    public void onNext(List<BankCardBean> bankCardBeen) {
                        handleCards(bankCardBeen);
                    }

                    public void handleCards(List<BankCardBean> cards) {
                        callback.showCards(cards);
                    }

                });

        subscriptions.add(sub);
    }

    @Override
    public void loadCardsByType(final String type) {
        AppApiService apiService = ApiManager.getInstance().getApiService();

        // Uses getReviewBankData instead of getBankCards. Its cards sit under data.banks, and id
        // and bankLogo are copied below into the fields the view is given.
        Subscription sub = apiService.getProjectBank()
                .map(new Func1<AppResponse<ProjectBankBean>, List<BankCardBean>>() {
                    @Override
                    public List<BankCardBean> call(AppResponse<ProjectBankBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }

                        List<BankCardBean> bankCardBeen = new ArrayList<>();

                        for (BankCardBean card : response.data.banks) {
                            // The card's id and bankLogo are copied into cardId and logo before
                            // the card is handed on.
                            card.cardId = card.id;
                            card.logo = card.bankLogo;
                            // The logo is assigned before filtering, so it is also set on cards
                            // that are then dropped.
                            card.background = bankLogoRes(card.bankName);

                            // Filters on isCompany: "personal" keeps "0", "company" keeps "1", and
                            // any other type, including null, keeps every card. For example, cards
                            // with isCompany "0", "1", "0" and type "personal" give a list of the
                            // two "0" cards. A card whose isCompany is null or some other value
                            // passes only the unfiltered branch.
                            if ("personal".equals(type)) {
                                if ("0".equals(card.isCompany)) {
                                    bankCardBeen.add(card);
                                }
                            } else if ("company".equals(type)) {
                                if ("1".equals(card.isCompany)) {
                                    bankCardBeen.add(card);
                                }
                            } else {
                                bankCardBeen.add(card);
                            }
                        }
                        return bankCardBeen;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<BankCardBean>>>() {
                    @Override
                    public Observable<? extends List<BankCardBean>> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<BankCardBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callback.showError(throwable);
                    }

                    @Override
                    public void onNext(List<BankCardBean> bankCardBeen) {
                        handleCards(bankCardBeen);
                    }

                    public void handleCards(List<BankCardBean> cards) {
                        callback.showCards(cards);
                    }

                });

        subscriptions.add(sub);
    }

    /**
     * Same exact-match name table as in BankCardAddPresenterImpl; for example "工商银行" gives
     * R.mipmap.bank_gongshang. Any other name gives -1, and a null name makes the switch throw
     * NullPointerException.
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
        // Both load methods store -1 into background unchanged, so the view must treat it as no
        // logo.
        return -1;
    }


    @Override
    public void release() {
        // Acts on the one list that both load methods hand their subscriptions to. It is the only
        // release path for this presenter.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }
}
