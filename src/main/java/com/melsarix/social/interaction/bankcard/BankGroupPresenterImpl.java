/*
 * Loads two lists from the API, bank group rows and banks, with the same pipeline: a non-empty
 * error field becomes an ErrorCodeException, ErrorHandler2.toErrorObservable attaches a fixed
 * failure message, work runs on the io scheduler and the view is called on the main thread. Both
 * requests share one SubscriptionList, which onDestroy cancels.
 */
package com.melsarix.social.interaction.bankcard;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.account.bankcard.BankBean;
import com.melsarix.social.bean.account.bankcard.BankGroupRowBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.Logger;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BankGroupPresenterImpl extends BasePresenter implements BankGroupPresenter {


    private BankGroupView view;
    /**
     * Shared by both loads; once onDestroy has unsubscribed it, RxJava's SubscriptionList
     * unsubscribes anything added later, so loads after that never reach the view.
     */
    private SubscriptionList subscriptions;

    public BankGroupPresenterImpl(Context context, BankGroupView view) {
        super(context);
        this.view = view;
        // The list starts empty and open; each load adds one entry.
        subscriptions = new SubscriptionList();
    }

    /**
     * This subscription is added to subscriptions, so onDestroy cancels it and the view is not
     * called afterwards.
     */
    @Override
    public void loadBankGroups() {
        Logger.debug("============ loadBankGroupData start ==========");
        QschouApiService service = ApiClient.getDefault().getMainService();
        subscriptions.add(service.getBankList()
                .map(new Func1<AppResponse<List<BankGroupRowBean>>, List<BankGroupRowBean>>() {
                    @Override
                    public List<BankGroupRowBean> call(AppResponse<List<BankGroupRowBean>> result) {
                        // A response counts as failed whenever error is non-empty, even if data is
                        // present; the data is then never delivered.
                        if (!TextUtils.isEmpty(result.error)) {
                            throw new ErrorCodeException(result.error);
                        }
                        return result.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<BankGroupRowBean>>>() {
                    @Override
                    public Observable<? extends List<BankGroupRowBean>> call(Throwable throwable) {
                        // Both loads pass the same fixed message to toErrorObservable.
                        return ErrorHandler2.toErrorObservable(throwable, "获取银行列表失败");
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<BankGroupRowBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(List<BankGroupRowBean> BankGroupRowBeanList) {
                        // An empty list only writes a debug log; the view is not called, so it
                        // keeps whatever it showed before.
                        if (BankGroupRowBeanList.size() > 0) {
                            view.showBankGroups(BankGroupRowBeanList);
                        } else {
                            Logger.debug("============ loadBankGroupData start 暂无银行卡数据 ==========");

                        }
                    }
                })
        );
    }

    @Override
    public void onDestroy() {
        // The guard makes a second onDestroy, or one after an earlier unsubscribe, do nothing.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    /**
     * Unlike loadBankGroups, this path hides the progress indicator on both outcomes and passes an
     * empty list to the view unchanged.
     */
    @Override
    public void loadBankList() {
        QschouApiService service = ApiClient.getDefault().getMainService();

        subscriptions.add(service.getSocialBanks()
                .map(new Func1<AppResponse<List<BankBean>>, List<BankBean>>() {
                    @Override
                    public List<BankBean> call(AppResponse<List<BankBean>> result) {
                        if (!TextUtils.isEmpty(result.error)) {
                            throw new ErrorCodeException(result.error);
                        }
                        return result.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<BankBean>>>() {
                    @Override
                    public Observable<? extends List<BankBean>> call(Throwable throwable) {
                        return ErrorHandler2.toErrorObservable(throwable, "获取银行列表失败");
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
                        // Progress is hidden before the message so a failed load does not leave
                        // the indicator running.
                        view.hideProgress();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(List<BankBean> bankBeanList) {
                        view.hideProgress();
                        view.showBankList(bankBeanList);
                    }
                })
        );
    }
}
