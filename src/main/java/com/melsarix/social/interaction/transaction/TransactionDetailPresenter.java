/*
 * Loads one transaction's detail and turns it into display rows. handleIntent reads the record
 * number and type. loadDetail fetches the record with RxJava off the main thread. buildItems
 * flattens it into a header, any timeline entries and a trade-time row. Subscriptions are
 * collected so that release can cancel a request still running.
 */
package com.melsarix.social.interaction.transaction;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.setting.PairBean;
import com.melsarix.social.bean.setting.TransactionDetailBean;
import com.melsarix.social.bean.setting.TransactionDetailItem;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.util.DateUtils;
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

public class TransactionDetailPresenter extends BaseInteraction implements TransactionDetailActions {

    private TransactionDetailView view;

    private SubscriptionList subscriptions;
    /**
     * Context used for string lookups in handleIntent and buildItems.
     */
    private Context hostContext;

    public TransactionDetailPresenter(Context context, TransactionDetailView view) {
        super(context);
        this.view = view;
        this.hostContext = context;
        subscriptions = new SubscriptionList();
    }

    @Override
    public void handleIntent(Intent intent) {
        String id = intent.getStringExtra("no");
        String type = intent.getStringExtra("type");
        // Withdrawals get their own title. Other types leave the title unchanged.
        if ("withdraw".equalsIgnoreCase(type)) {
            view.setTitle(hostContext.getString(R.string.transaction_detail_title));
        }
        // Without a record number there is nothing to load, so the screen closes.
        if (!TextUtils.isEmpty(id)) {
            loadDetail(id);
        } else {
            view.finishView();
        }
    }

    public void loadDetail(String id) {
        view.hideKeyboard();
        AppApiService apiService = ApiManager.getInstance().getApiService();
        Subscription subscription = apiService.getTransactionDetail(id)
                .map(new Func1<AppResponse<TransactionDetailBean>, TransactionDetailBean>() {
                    @Override
                    public TransactionDetailBean call(AppResponse<TransactionDetailBean> response) {
                        // A non-empty error text or a missing data body both become an
                        // ErrorCodeException, so onNext only receives a non-null bean.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        } else if (response.data == null) {
                            throw new ErrorCodeException("交易详情数据异常");
                        } else {
                            return response.data;
                        }
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends TransactionDetailBean>>() {
                    @Override
                    public Observable<? extends TransactionDetailBean> call(Throwable throwable) {
                        // Any failure, from the network or from the map above, goes to
                        // ErrorHandler2 with a default message and ends in onError.
                        return ErrorHandler2.toErrorObservable(throwable, "获取交易详情失败");
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TransactionDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view gets both a status message and the error text.
                        // hideLoading runs only on success.
                        view.showMessageRes(ErrorHandler2.getErrorCode(e));
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(TransactionDetailBean data) {
                        view.hideLoading();
                        view.showDetails(buildItems(data));
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Returns null for null data. Otherwise the header always comes first, then any timeline
     * entries, then a trade-time row for non-withdrawals. A withdrawal with two timeline entries
     * gives three items.
     */
    public List buildItems(TransactionDetailBean data) {
        if (data == null) {
            return null;
        }
        List items = new ArrayList();
        TransactionDetailItem topItem = new TransactionDetailItem();
        // A withdrawal header gets amount, type and bank details when present. Other types get
        // icon, titles, a label and an income flag.
        if ("withdraw".equalsIgnoreCase(data.type)) {
            topItem.amount = data.amount;
            topItem.type = data.type;
            if (data.withdraw != null) {
                topItem.bank = data.withdraw.bank;
                topItem.bankAccount = data.withdraw.bankAccount;
                topItem.realName = data.withdraw.realName;
            }
        } else {
            //region 顶部项
            topItem.icon = data.icon;
            topItem.title = data.title;
            topItem.subTitle = data.subTitle;
            topItem.type = data.type;
            topItem.label = hostContext.getResources().getString(R.string.center_support_detail_advance_money);
            topItem.amount = data.amount;
            // Any non-zero isIncome counts as income.
            topItem.income = data.isIncome != 0;
            //endregion
        }

        items.add(topItem);

        // Timeline entries are added whenever the withdraw part has some, whatever the type.
        if (data.withdraw != null && data.withdraw.timeLine != null && !data.withdraw.timeLine.isEmpty()) {
            items.addAll(data.withdraw.timeLine);
        }
        // Only non-withdrawals with a created value get this row, with the seconds formatted as
        // date and time.
        if (!TextUtils.isEmpty(data.created) && !"withdraw".equalsIgnoreCase(data.type)) {
            String tradeTime = DateUtils.formatSecondsDateTime(data.created);
            items.add(new PairBean("交易时间", tradeTime));
        }

        return items;
    }

    @Override
    public void release() {
        // Unsubscribing the list cancels every request started by loadDetail.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }
}
