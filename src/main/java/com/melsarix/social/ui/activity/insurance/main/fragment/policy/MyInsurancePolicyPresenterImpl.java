package com.melsarix.social.ui.activity.insurance.main.fragment.policy;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.melsarix.social.bean.card.MyInsuranceMainPolicyCard;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.ui.activity.insurance.main.fragment.policy.bean.MyInsuranceMainPolicyBean;
import com.melsarix.social.util.ErrorHandler2;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.schedulers.Schedulers;

/**
 * Loads the user's insurance policies page by page with the server's "next" cursor and keeps
 * every loaded policy, so the view always gets the whole list. The policies and the cursor are
 * kept across state saves.
 */
public class MyInsurancePolicyPresenterImpl extends BasePresenter implements MyInsurancePolicyContract.MyInsurancePolicyPresenter {

    private static final String KEY_POLICIES = "policies";
    private static final String KEY_NEXT = "next";

    private MyInsurancePolicyContract.MyInsurancePolicyView view;
    private SubscriptionList subscriptions;
    private ArrayList<MyInsuranceMainPolicyBean> policies = new ArrayList<>();
    /**
     * Empty means no further page; reset on refresh and replaced by the server's "next" value.
     */
    private String nextCursor;

    public MyInsurancePolicyPresenterImpl(Context context, MyInsurancePolicyContract.MyInsurancePolicyView view) {
        super(context);
        this.view = view;
        subscriptions = new SubscriptionList();
    }

    @Override
    public void loadData(final String state) {
        if ("refresh".equals(state)) {
            nextCursor = "";
        } else if (TextUtils.isEmpty(nextCursor)) {
            view.stopRefreshing();
            return;
        }
        AppApiService apiService = ApiManager.getInstance().getApiService();
        subscriptions.add(apiService.getMyInsurancePolicies(nextCursor)
                .map(new Func1<AppResponse<List<MyInsuranceMainPolicyBean>>, List<MyInsuranceMainPolicyBean>>() {
                    @Override
                    public List<MyInsuranceMainPolicyBean> call(AppResponse<List<MyInsuranceMainPolicyBean>> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        nextCursor = response.next;
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<MyInsuranceMainPolicyBean>>>() {
                    @Override
                    public Observable<? extends List<MyInsuranceMainPolicyBean>> call(Throwable throwable) {
                        return ErrorHandler2.toErrorObservable(throwable, "获取保单失败");
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<MyInsuranceMainPolicyBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.netError(ErrorHandler2.getErrorCode(e));
                        view.stopRefreshing();
                    }

                    @Override
                    public void onNext(List<MyInsuranceMainPolicyBean> list) {
                        if ("refresh".equals(state)) {
                            policies.clear();
                        }
                        if (list != null) {
                            policies.addAll(list);
                        }
                        view.showPolicies(buildCards());
                        view.stopRefreshing();
                    }
                }));
    }

    private List<MyInsuranceMainPolicyCard> buildCards() {
        List<MyInsuranceMainPolicyCard> cards = new ArrayList<>();
        for (MyInsuranceMainPolicyBean bean : policies) {
            cards.add(new MyInsuranceMainPolicyCard(bean.begin, bean.end, bean.fee, bean.icon, bean.insuranceType,
                    bean.insuranceName, bean.name, bean.orderNo, bean.redirect, bean.state));
        }
        return cards;
    }

    @Override
    public void saveState(Bundle outState) {
        outState.putParcelableArrayList(KEY_POLICIES, policies);
        outState.putString(KEY_NEXT, nextCursor);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        ArrayList<MyInsuranceMainPolicyBean> saved = savedInstanceState.getParcelableArrayList(KEY_POLICIES);
        if (saved != null) {
            policies = saved;
        }
        nextCursor = savedInstanceState.getString(KEY_NEXT);
    }

    @Override
    public void destroy() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }
}
