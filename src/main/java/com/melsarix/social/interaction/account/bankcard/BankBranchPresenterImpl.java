package com.melsarix.social.interaction.account.bankcard;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.account.bankcard.BankBranchBean;
import com.melsarix.social.bean.account.bankcard.BankBranchPostBean;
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
 * Searches the branches of one bank in a province and city by keyword and hands them to the
 * view; onDestroy unsubscribes.
 */
public class BankBranchPresenterImpl extends BasePresenter implements BankBranchPresenter {

    private BankBranchView view;
    private SubscriptionList subscriptions;

    public BankBranchPresenterImpl(Context context, BankBranchView view) {
        super(context);
        this.view = view;
        subscriptions = new SubscriptionList();
    }

    @Override
    public void searchBranches(BankBranchPostBean postBean) {
        view.showLoading();
        AppApiService apiService = ApiManager.getInstance().getApiService();
        Subscription subscription = apiService.getBankBranches(postBean.bank, postBean.province, postBean.city, postBean.keyword)
                .map(new Func1<AppResponse<List<BankBranchBean>>, List<BankBranchBean>>() {
                    @Override
                    public List<BankBranchBean> call(AppResponse<List<BankBranchBean>> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<BankBranchBean>>>() {
                    @Override
                    public Observable<? extends List<BankBranchBean>> call(Throwable throwable) {
                        return ErrorHandler2.toErrorObservable(throwable, "获取支行列表失败");
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<BankBranchBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(List<BankBranchBean> branchBeans) {
                        view.hideLoading();
                        view.showBranches(branchBeans);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void onDestroy() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }
}
