/*
 * Pages through transaction records by cursor for TransactionListView. loadRecords either restarts
 * from the first page or continues from the cursor saved by the previous response. It fetches on
 * the io scheduler, stores the server's next cursor, and hands the records, minus all-empty ones,
 * to the view along with the load mode it was called with. onDestroy cancels outstanding requests
 * through the shared SubscriptionList.
 */
package com.melsarix.social.interaction.transactions;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.account.consume.TransactionsRecordBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;

import java.util.Iterator;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TransactionListPresenterImpl extends BasePresenter implements TransactionListPresenter {

    private TransactionListView view;
    private SubscriptionList subscriptions;

    /**
     * Empty means there is no further page. "refresh" sets it to empty to start over, and each
     * successful response overwrites it with its next value.
     */
    private String nextCursor;// 下页数据的游标

    public TransactionListPresenterImpl(Context context, TransactionListView view) {
        super(context);
        this.view = view;
        this.subscriptions = new SubscriptionList();
    }

    /**
     * 过滤掉空内容的数据。
     * @param records 记录
     * @return list
     */
    private List<TransactionsRecordBean> filterEmptyRecords(List<TransactionsRecordBean> records){
        // Removes entries in place through the iterator, so the list passed in must allow removal.
        // A record is dropped only when all seven checked fields are null. Null input returns
        // null.
        if (records != null){
            Iterator<TransactionsRecordBean> iterator = records.iterator();
            while (iterator.hasNext()){
                TransactionsRecordBean bean = iterator.next();
                if (bean.amount == null && bean.created == null && bean.currentFunding == null &&
                        bean.icon == null && bean.id == null && bean.subTitle == null && bean.title == null){
                    iterator.remove();
                }
            }
            return records;
        }
        return null;
    }

    @Override
    public void onDestroy() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    @Override
    public void loadRecords(String type, String wayNext) {
        view.showAnimation();
        // Only the exact, case-sensitive "refresh" restarts. Any other value, including null, is
        // treated as loading more.
        if ("refresh".equals(wayNext)) {
            nextCursor = "";
        } else {
            // 加载更多
            if (TextUtils.isEmpty(nextCursor)) {
                view.hideAnimation();
                view.hideRefresh();
                return;
            }
        }
        // A final copy so the anonymous subscriber can pass the original mode back to showRecords.
        final String wayNext2 = wayNext;
        QschouApiService api = ApiClient.getDefault().getMainService();
        subscriptions.add(api
                .getTransactionRecords(type, nextCursor)
                .map(new Func1<AppResponse<List<TransactionsRecordBean>>, List<TransactionsRecordBean>>() {
                    @Override
                    public List<TransactionsRecordBean> call(AppResponse<List<TransactionsRecordBean>> listAppResponse) {
                        if (!TextUtils.isEmpty(listAppResponse.error)) {
                            throw new ErrorCodeException(listAppResponse.error);
                        }
                        // Written on the io thread before the list is emitted. A null or empty
                        // next makes the following load-more call return early.
                        nextCursor = listAppResponse.next;
                        return listAppResponse.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<TransactionsRecordBean>>>() {
                    @Override
                    public Observable<? extends List<TransactionsRecordBean>> call(Throwable throwable) {
                        return ErrorHandler2.toErrorObservable(throwable, "获取交易列表失败");
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<TransactionsRecordBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.netError(ErrorHandler2.getErrorCode(e));
                        view.hideRefresh();
                    }

                    @Override
                    public void onNext(List<TransactionsRecordBean> list) {
                        view.hideAnimation();
                        // Records reach the view already filtered, and the mode string lets the
                        // view tell a refresh from a load-more.
                        view.showRecords(filterEmptyRecords(list), wayNext2);
                        view.hideRefresh();
                    }
                }));
    }
}
