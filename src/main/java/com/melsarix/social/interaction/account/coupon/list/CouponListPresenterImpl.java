package com.melsarix.social.interaction.account.coupon.list;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.account.coupon.CouponSummaryBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.schedulers.Schedulers;

/**
 * Loads the user's coupon summary and hands it to the view; release unsubscribes the request.
 */
public class CouponListPresenterImpl extends BasePresenter implements CouponListPresenter {

    private CouponListView view;
    private SubscriptionList subscriptions;

    public CouponListPresenterImpl(Context context, CouponListView view) {
        super(context);
        this.view = view;
        subscriptions = new SubscriptionList();
    }

    @Override
    public void loadSummary() {
        view.showLoading();
        AppApiService apiService = ApiManager.getInstance().getApiService();
        Subscription subscription = apiService.getCouponSummary()
                .map(new Func1<AppResponse<CouponSummaryBean>, CouponSummaryBean>() {
                    @Override
                    public CouponSummaryBean call(AppResponse<CouponSummaryBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends CouponSummaryBean>>() {
                    @Override
                    public Observable<? extends CouponSummaryBean> call(Throwable throwable) {
                        return ErrorHandler2.toErrorObservable(throwable, "获取红包失败");
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CouponSummaryBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(CouponSummaryBean summary) {
                        view.hideLoading();
                        view.showSummary(summary);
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
