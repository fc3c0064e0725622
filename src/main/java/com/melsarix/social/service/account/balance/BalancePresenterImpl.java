package com.melsarix.social.service.account.balance;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.account.consume.BalanceBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.ErrorHelper;

import java.util.ArrayList;
import java.util.List;

import rx.android.b.a_2;
import rx.b.e_2;
import rx.f_2;
import rx.g.b_2;
import rx.l;
import rx.schedulers.Schedulers;

public class BalancePresenterImpl extends BaseComponent implements BalancePresenter {

    private BalanceView view;
    private b_2 subscriptions;
    private List<Object> records;

    public BalancePresenterImpl(Context context, BalanceView view) {
        super(context);
        this.view = view;
        this.subscriptions = new b_2();
        records = new ArrayList<>();
    }

    @Override
    public void loadBalance() {
        view.hideKeyboard();
        AppApiService apiService = ApiManager.getInstance().getApiService();
        subscriptions.a(apiService.getWallet().c(new e_2<AppResponse<BalanceBean>, BalanceBean>() {
            @Override public BalanceBean a(AppResponse<BalanceBean> response) {
                if (!TextUtils.isEmpty(response.error)) {
                    throw new ErrorCodeException(response.error);
                }
                return response.data;
            }
        }).d(new e_2<Throwable, f_2<? extends BalanceBean>>() {
            @Override public f_2<? extends BalanceBean> a(Throwable e) {
                return ErrorHelper.toErrorObservable(e, "加载钱包信息失败");
            }
        }).b(Schedulers.io()).c(Schedulers.io()).a(a_2.a()).b(new l<BalanceBean>() {
            @Override public void W_() {

            }

            @Override public void a_(BalanceBean bean) {
                showBalance(bean);
            }

            @Override public void a(Throwable e) {
                view.showMessageRes(ErrorHelper.getStatusCode(e));
                view.finishLoading();
            }

            private void showBalance(BalanceBean bean) {
                view.hideLoading();
                view.showRecords(buildRecordList(bean));
                view.finishLoading();
            }
        }));
    }

    private List buildRecordList(BalanceBean bean) {
        if (bean == null) return null;
        records.clear();
        if (!TextUtils.isEmpty(bean.balance)) records.add(bean);

        if (!bean.records.isEmpty()) records.addAll(bean.records);

        return records;
    }

    @Override
    public void release() {
        if (subscriptions != null && !subscriptions.b()) {
            subscriptions.f_();
        }
    }
}
