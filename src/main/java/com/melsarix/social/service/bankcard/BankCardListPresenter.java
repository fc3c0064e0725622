package com.melsarix.social.service.bankcard;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.account.bankcard.BankCardBean;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Both loads fetch the full card list and then post-process it on the io thread. Filtering happens
 * on the client, not on the server.
 */
public class BankCardListPresenter extends BaseService implements BankCardFilterView {

    private BankCardListView view;
    private SubscriptionList subscriptions;

    public BankCardListPresenter(Context context, BankCardListView view) {
        super(context);
        this.view = view;
        subscriptions = new SubscriptionList();
    }

    @Override
    public void loadCardsByType(final String type) {
        QschouApiService apiService = ApiClient.getDefault().getMainService();
        // The same endpoint is used as in loadAllCards, and the type is applied only after the
        // response arrives.
        Subscription subscription = apiService.getBankCards()
                .map(new Func1<AppResponse<List<BankCardBean>>, List<BankCardBean>>() {
                    @Override
                    public List<BankCardBean> call(AppResponse<List<BankCardBean>> res) {
                        // A server error becomes an exception before res.data is read, which sends
                        // it to showLoadError.
                        if (!TextUtils.isEmpty(res.error)) {
                            throw new ErrorCodeException(res.error);
                        }
                        List<BankCardBean> filterCards = new ArrayList<>();
                        // If res.data is null, the loop throws and the error handler reports it.
                        for (BankCardBean bankCard : res.data) {
                            // Both cardId and id are set to the returned cardId minus 1008611,
                            // e.g. "1008700" becomes "89". A non-numeric cardId throws
                            // NumberFormatException, which fails the whole load.
                            bankCard.cardId = bankCard.id = String.valueOf(Long.parseLong(bankCard.cardId) - 1008611);
                            // The view reads bankLogo, so logo is copied into it.
                            bankCard.bankLogo = bankCard.logo;
                            // "personal" keeps only cards whose isCompany is "0". Other values,
                            // such as null, are dropped.
                            if ("personal".equals(type)) {
                                if ("0".equals(bankCard.isCompany)) {
                                    filterCards.add(bankCard);
                                }
                                continue;
                            }
                            // "company" keeps only cards whose isCompany is "1".
                            if ("company".equals(type)) {
                                if ("1".equals(bankCard.isCompany)) {
                                    filterCards.add(bankCard);
                                }
                                continue;
                            }
                            // Any other type, including null, keeps every card.
                            filterCards.add(bankCard);
                        }
                        return filterCards;
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<? extends List<BankCardBean>>>() {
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
                    public void onError(Throwable e) {
                        view.showLoadError(e);
                    }

                    @Override
                    public void onNext(List<BankCardBean> bankCards) {
                        view.showBankCards(bankCards);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void onDestroy() {
        // Unsubscribing prevents callbacks to a destroyed view, and later loads are ignored after
        // this point.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    @Override
    public void loadAllCards() {
        QschouApiService apiService = ApiClient.getDefault().getMainService();
        // This duplicates loadCardsByType without the filter; the id offset and logo copy must be
        // kept in step with it.
        Subscription subscription = apiService.getBankCards()
                .map(new Func1<AppResponse<List<BankCardBean>>, List<BankCardBean>>() {
                    @Override
                    public List<BankCardBean> call(AppResponse<List<BankCardBean>> res) {
                        if (!TextUtils.isEmpty(res.error)) {
                            throw new ErrorCodeException(res.error);
                        }
                        List<BankCardBean> allCards = new ArrayList<>();
                        for (BankCardBean bankCard : res.data) {
                            // The same offset rule applies as in loadCardsByType, e.g. "1008612"
                            // becomes "1".
                            bankCard.cardId = bankCard.id = String.valueOf(Long.parseLong(bankCard.cardId) - 1008611);
                            bankCard.bankLogo = bankCard.logo;
                            allCards.add(bankCard);
                        }
                        return allCards;
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<? extends List<BankCardBean>>>() {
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
                    public void onError(Throwable e) {
                        view.showLoadError(e);
                    }

                    @Override
                    public void onNext(List<BankCardBean> bankCards) {
                        view.showBankCards(bankCards);
                    }
                });
        subscriptions.add(subscription);

    }
}
