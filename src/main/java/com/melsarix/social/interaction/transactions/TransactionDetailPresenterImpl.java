/*
 * Loads one transaction's detail from the main API service and turns it into a flat list of rows
 * for TransactionDetailView. handleIntent reads the transaction number from the Intent and, if one
 * is present, calls loadDetail. That request runs on the io scheduler, turns server errors into
 * exceptions, and on the main thread passes the bean through buildDetailItems to the view. The
 * request is kept in a SubscriptionList so onDestroy can cancel it.
 */
package com.melsarix.social.interaction.transactions;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.setting.PairBean;
import com.melsarix.social.bean.setting.TransactionDetailBean;
import com.melsarix.social.bean.setting.TransactionDetailItem;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.util.DateUtils;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TransactionDetailPresenterImpl extends BasePresenter implements TransactionDetailPresenter {

    private Context context;
    private TransactionDetailView view;

    private SubscriptionList subscriptions;

    public TransactionDetailPresenterImpl(Context context, TransactionDetailView view) {
        super(context);
        this.view = view;
        this.context = context;
        subscriptions = new SubscriptionList();
    }

    @Override
    public void handleIntent(Intent intent) {
        // The "no" extra is the number sent to the API. The "type" extra only decides the title
        // here, matched regardless of case.
        String id = intent.getStringExtra("no");
        String type = intent.getStringExtra("type");
        if ("withdraw".equalsIgnoreCase(type)) {
            view.showTitle(context.getString(R.string.transaction_detail_title));
        }
        // A null or empty number sends no request, and the view is told it is complete straight
        // away.
        if (!TextUtils.isEmpty(id)) {
            loadDetail(id);
        } else {
            view.onComplete();
        }
    }

    /**
     * 构建详情列表数据
     *
     * @param data 交易详情
     * @return 列表数据
     */
    public List buildDetailItems(TransactionDetailBean data) {
        // Rows come in a fixed order: one TransactionDetailItem head, then any withdrawal timeline
        // entries, then a time PairBean. The list is raw because it mixes these types. A null bean
        // yields null, but loadDetail never passes null because its map step rejects missing data.
        if (data == null) {
            return null;
        }
        List<Object> beans = new ArrayList<>();
        TransactionDetailItem head = new TransactionDetailItem();
        // A withdrawal head shows the amount plus the destination bank, account and name. Other
        // types show the icon, titles, a fixed label and the income flag instead.
        if ("withdraw".equalsIgnoreCase(data.type)) {
            head.amount = data.amount;
            head.type = data.type;
            TransactionDetailBean.Withdraw withdraw = data.withdraw;
            if (withdraw != null) {
                head.bank = withdraw.bank;
                head.bankAccount = withdraw.bankAccount;
                head.realName = withdraw.realName;
            }
        } else {
            head.icon = data.icon;
            head.title = data.title;
            head.subTitle = data.subTitle;
            head.type = data.type;
            head.label = context.getResources().getString(R.string.center_support_detail_advance_money);
            head.amount = data.amount;
            // Any non-zero isIncome counts as income: 1 gives true, 0 gives false.
            head.income = data.isIncome != 0;
        }

        beans.add(head);
        // Timeline entries are added for any type whose bean carries withdraw data, not only
        // withdrawals, and each entry becomes its own row.
        TransactionDetailBean.Withdraw withdraw = data.withdraw;
        if (withdraw != null) {
            List<TransactionDetailBean.Time1> timeLine = withdraw.timeLine;
            if (timeLine != null && !timeLine.isEmpty()) {
                beans.addAll(data.withdraw.timeLine);
            }
        }

        // Withdrawals never get this row. For other types, an empty created value also skips it,
        // so no blank time is shown.
        if (!TextUtils.isEmpty(data.created) && !"withdraw".equalsIgnoreCase(data.type)) {
            String createTime = DateUtils.formatSecondsDateTime(data.created);
            beans.add(new PairBean("交易时间", createTime));
        }

        return beans;
    }

    /**
     * 加载交易数据详情
     */
    public void loadDetail(String no) {
        view.showAnimation();
        QschouApiService api = ApiClient.getDefault().getMainService();
        subscriptions.add(
                api.getTransactionDetail(no)
                        .map(new Func1<AppResponse<TransactionDetailBean>, TransactionDetailBean>() {
                            @Override
                            public TransactionDetailBean call(AppResponse<TransactionDetailBean> appResponse) {
                                // Runs on the io thread. A non-empty server error and a missing
                                // data object both become ErrorCodeException, so onNext only ever
                                // receives a non-null bean.
                                if (!TextUtils.isEmpty(appResponse.error)) {
                                    throw new ErrorCodeException(appResponse.error);
                                } else if (appResponse.data == null) {
                                    // 数据异常
                                    throw new ErrorCodeException("交易详情数据异常");
                                }
                                return appResponse.data;
                            }
                        })
                        .onErrorResumeNext(new Func1<Throwable, Observable<? extends TransactionDetailBean>>() {
                            @Override
                            public Observable<? extends TransactionDetailBean> call(Throwable throwable) {
                                // Any failure from the request or the map step is handed to
                                // ErrorHandler2 together with this text, and the result is what
                                // onError receives.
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
                                view.netError(ErrorHandler2.getErrorCode(e));
                                view.showError(e.getMessage());
                            }

                            @Override
                            public void onNext(TransactionDetailBean data) {
                                view.hideAnimation();
                                view.showDetailItems(buildDetailItems(data));
                            }
                        }));
    }

    @Override
    public void onDestroy() {
        // Unsubscribing the list cancels any request still running. The null and state checks make
        // repeated calls do nothing.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }
}
