/*
 * Pages through an account's transactions. loadTransactions asks the API for the page named by
 * nextPage and saves the next cursor from each reply. It passes filtered rows to the view together
 * with the mode, so the view can tell a refresh from a load-more. A refresh restarts from an empty
 * cursor, while other modes stop once no cursor is left. Requests run off the main thread and are
 * tracked for release.
 */
package com.melsarix.social.interaction.transaction;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.account.consume.TransactionsRecordBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.util.ErrorHandler2;

import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.schedulers.Schedulers;

public class TransactionListPresenter extends BaseInteraction implements TransactionListActions {

    private TransactionListView view;

    private SubscriptionList subscriptions;
    /**
     * Cursor for the next page. It is emptied on refresh and then set from each reply's next
     * value. An empty or null value means no more pages.
     */
    private String nextPage;

    public TransactionListPresenter(Context context, TransactionListView view) {
        super(context);
        this.view = view;
        this.subscriptions = new SubscriptionList();
    }

    @Override
    public void loadTransactions(String accountType, final String mode) {
        view.hideKeyboard();
        if ("refresh".equals(mode)) {
            nextPage = "";
        } else {
            // With no cursor left, a load-more call only ends the loading state and makes no
            // request.
            if (TextUtils.isEmpty(nextPage)) {
                view.onLoadFinished();
                return;
            }
        }
        AppApiService service = ApiManager.getInstance().getApiService();
        Subscription subscription = service.getTransactionRecords(accountType, nextPage)
                .map(new Func1<AppResponse<List<TransactionsRecordBean>>, List<TransactionsRecordBean>>() {
                    @Override
                    public List<TransactionsRecordBean> call(AppResponse<List<TransactionsRecordBean>> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        } else {
                            // The cursor is saved before the data is passed on, so the next
                            // load-more asks for the following page.
                            nextPage = response.next;
                            return response.data;
                        }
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
                        // Both onError and onNext call onLoadFinished. hideLoading happens only on
                        // success.
                        view.showMessageRes(ErrorHandler2.getErrorCode(e));
                        view.onLoadFinished();
                    }

                    @Override
                    public void onNext(List<TransactionsRecordBean> data) {
                        view.hideLoading();
                        view.showTransactions(filterEmpty(data), mode);
                        view.onLoadFinished();
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Removes, in place, records whose seven listed fields are all null. A list of three with one
     * such record comes back as the same list with two. null returns null.
     */
    private List<TransactionsRecordBean> filterEmpty(List<TransactionsRecordBean> list){
        if(list!=null){
            Iterator<TransactionsRecordBean> iterator = list.iterator();
            while (iterator.hasNext()){
                TransactionsRecordBean bean = iterator.next();
                if(bean.amount==null && bean.created==null && bean.currentFunding==null && bean.icon==null && bean.id==null && bean.subTitle==null && bean.title==null ){
                    iterator.remove();
                }
            }
            return list;
        }
        return null;
    }

    @Override
    public void release() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }
}
