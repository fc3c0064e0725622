/*
 * Fetches the account balance on an IO thread and gives BalanceView a flat list on the main
 * thread. loadBalance unwraps the API response, turns a non-empty error field into an
 * ErrorCodeException, and routes any failure through ErrorHandler2 with a fixed message. It then
 * drives the view's animation, list and finish callbacks. Requests are tracked in one
 * CompositeSubscription that onDestroy cancels.
 */
package com.melsarix.social.service.balance;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.account.consume.BalanceBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

/**
 * - [x] loadBalance 加载账户余额信息，显示账户余额
 */

public class BalancePresenter extends BaseService implements BalanceLoader {

    private BalanceView view;
    /**
     * Holds every request started by loadBalance; once onDestroy unsubscribes it, RxJava
     * unsubscribes anything added later right away.
     */
    private CompositeSubscription subscriptions;
    /**
     * Reused across loads, so the list passed to showBalance is the same object each time and is
     * rewritten by the next successful load.
     */
    private List<Object> balanceItems;

    public BalancePresenter(Context context, BalanceView view) {
        super(context);
        this.view = view;
        this.subscriptions = new CompositeSubscription();
        this.balanceItems = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    @Override
    public void loadBalance() {
        // Shown before the request and hidden only in onNext, while onRequestFinished is called on
        // both success and error.
        view.showAnimation();
        QschouApiService apiService = ApiClient.getDefault().getMainService();
        subscriptions.add(apiService.getBalance()
                .map(new Func1<AppResponse<BalanceBean>, BalanceBean>() {
                    @Override
                    public BalanceBean call(AppResponse<BalanceBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends BalanceBean>>() {
                    @Override
                    public Observable<? extends BalanceBean> call(Throwable throwable) {
                        return ErrorHandler2.toErrorObservable(throwable, "加载钱包信息失败");
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BalanceBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.netError(ErrorHandler2.getErrorCode(e));
                        view.onRequestFinished();
                    }

                    @Override
                    public void onNext(BalanceBean balance) {
                        view.hideAnimation();
                        view.showBalance(buildBalanceList(balance));
                        view.onRequestFinished();
                    }

                }));
    }


    /**
     * Returns null for a null bean. Otherwise it clears the shared list, adds the bean itself
     * first when its balance text is non-empty, then appends all records. Example: balance "12.00"
     * with three records gives four items, bean first; an empty balance with three records gives
     * just the three records.
     */
    private List buildBalanceList(BalanceBean response) {
        if (response == null) {
            return null;
        }
        balanceItems.clear();
        if (!TextUtils.isEmpty(response.balance)) {
            balanceItems.add(response);
        }
        if (!response.records.isEmpty()) {
            balanceItems.addAll(response.records);
        }
        return balanceItems;
    }
}
