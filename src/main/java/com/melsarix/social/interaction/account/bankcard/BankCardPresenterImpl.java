package com.melsarix.social.interaction.account.bankcard;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.account.bankcard.BankBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.util.ErrorHandler2;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.schedulers.Schedulers;

/**
 * Loads the user's investment bank cards and hands them to the view; destroy unsubscribes.
 */
public class BankCardPresenterImpl extends BasePresenter implements BankCardPresenter {

    private BankCardView view;
    private SubscriptionList subscriptions;

    public BankCardPresenterImpl(Context context, BankCardView view) {
        super(context);
        this.view = view;
        subscriptions = new SubscriptionList();
    }

    @Override
    public void loadBankCards() {
        view.showLoading();
        AppApiService apiService = ApiManager.getInstance().getApiService();
        Subscription subscription = apiService.getInvestBankCards()
                .map(new Func1<AppResponse<List<BankBean>>, List<BankBean>>() {
                    @Override
                    public List<BankBean> call(AppResponse<List<BankBean>> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<BankBean>>>() {
                    @Override
                    public Observable<? extends List<BankBean>> call(Throwable throwable) {
                        return ErrorHandler2.toErrorObservable(throwable, "获取银行卡失败");
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<BankBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(List<BankBean> bankBeans) {
                        view.hideLoading();
                        view.showBankCards(bankBeans);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void destroy() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }
}
