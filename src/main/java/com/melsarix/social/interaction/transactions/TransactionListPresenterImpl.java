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

import j.f_2;
import j.l;
import j.o.n;
import j.p.e.j_2;

import java.util.Iterator;
import java.util.List;

import rx.android.b.a_2;
import rx.schedulers.Schedulers;

public class TransactionListPresenterImpl extends BasePresenter implements TransactionListPresenter {

    private TransactionListView view;
    private j_2 subscriptions;

    /**
     * Empty means no further page; reset to empty on refresh and replaced by the server's "next"
     * value after each response.
     */
    private String nextCursor;// 下页数据的游标

    public TransactionListPresenterImpl(Context context, TransactionListView view) {
        super(context);
        this.view = view;
        this.subscriptions = new j_2();
    }

    /**
     * 过滤掉空内容的数据。
     * @param records 记录
     * @return list
     */
    private List<TransactionsRecordBean> filterEmptyRecords(List<TransactionsRecordBean> records){
        // Drops in place only the records whose seven shown fields are all null; a null list
        // passes through as null.
        if (records != null){
            Iterator<TransactionsRecordBean> iterator = records.iterator();
            while (iterator.hasNext()){
                TransactionsRecordBean bean = iterator.next();
                if (bean.amount == null && bean.created == null && bean.currentFunding == null &&
                        bean.icon == null && bean.id == null && bean.subTitle == null && bean.title == null){
                    // Iterator removal avoids a ConcurrentModificationException while filtering
                    // the same list.
                    iterator.remove();
                }
            }
            return records;
        }
        return null;
    }

    @Override
    public void onDestroy() {
        if (subscriptions != null && !subscriptions.b()) {
            subscriptions.c();
        }
    }

    @Override
    public void loadRecords(String type, String wayNext) {
        view.showAnimation();
        // Only the exact string "refresh" restarts from the first page; any other value is treated
        // as load-more.
        if ("refresh".equals(wayNext)) {
            nextCursor = "";
        } else {
            // 加载更多
            if (TextUtils.isEmpty(nextCursor)) {
                view.hideRefresh();
                return;
            }
        }
        // The final copy lets the anonymous subscriber pass the load mode back to the view.
        final String wayNext2 = wayNext;
        QschouApiService api = ApiClient.getDefault().getMainService();
        subscriptions.a(api
                .getTransactionRecords(type, nextCursor)
                .c(new n<AppResponse<List<TransactionsRecordBean>>, List<TransactionsRecordBean>>() {
                    @Override
                    public List<TransactionsRecordBean> b(AppResponse<List<TransactionsRecordBean>> listAppResponse) {
                        if (!TextUtils.isEmpty(listAppResponse.error)) {
                            throw new ErrorCodeException(listAppResponse.error);
                        }
                        // The cursor is updated on the io thread before delivery, so it is
                        // assigned even if the data list is null.
                        nextCursor = listAppResponse.next;
                        return listAppResponse.data;
                    }
                })
                .d(new n<Throwable, f_2<? extends List<TransactionsRecordBean>>>() {
                    @Override
                    public f_2<? extends List<TransactionsRecordBean>> b(Throwable throwable) {
                        return ErrorHandler2.toErrorObservable(throwable, "获取交易列表失败");
                    }
                })
                .b(Schedulers.io())
                .c(Schedulers.io())
                .a(a_2.b())
                .a(new l<List<TransactionsRecordBean>>() {
                    @Override
                    public void a() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.netError(ErrorHandler2.getErrorCode(e));
                        // Errors leave the animation to netError but always stop the refresh
                        // indicator.
                        view.hideRefresh();
                    }

                    @Override
                    public void a(List<TransactionsRecordBean> list) {
                        view.hideAnimation();
                        view.showRecords(filterEmptyRecords(list), wayNext2);
                        view.hideRefresh();
                    }
                }));
    }
}
