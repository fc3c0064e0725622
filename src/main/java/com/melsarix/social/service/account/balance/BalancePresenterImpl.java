/*
 * Fetches the wallet from the API and gives the view a flat list of records built from it.
 * loadBalance runs the request on an io thread and turns a response that carries an error string
 * into an ErrorCodeException. ErrorHandler2 then supplies the stream that replaces the failed one,
 * and results are delivered on the main thread. release unsubscribes every request held in the
 * shared CompositeSubscription.
 */
package com.melsarix.social.service.account.balance;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.account.consume.BalanceBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.ErrorHandler2;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class BalancePresenterImpl extends BaseComponent implements BalancePresenter {

    private BalanceView view;
    private CompositeSubscription subscriptions;
    /**
     * Reused on every load rather than reallocated, so the list already handed to the view is the
     * same object the next successful load clears and refills.
     */
    private List<Object> records;

    public BalancePresenterImpl(Context context, BalanceView view) {
        super(context);
        this.view = view;
        this.subscriptions = new CompositeSubscription();
        records = new ArrayList<>();
    }

    @Override
    public void loadBalance() {
        view.hideKeyboard();
        AppApiService apiService = ApiManager.getInstance().getApiService();
        // Each call adds a new subscription and does not cancel earlier ones, so two overlapping
        // loads can both reach the view.
        subscriptions.add(apiService.getWallet().map(new Func1<AppResponse<BalanceBean>, BalanceBean>() {
            @Override public BalanceBean call(AppResponse<BalanceBean> response) {
                // A non-empty error string wins over any data: throwing here sends the response to
                // onErrorResumeNext instead of onNext.
                if (!TextUtils.isEmpty(response.error)) {
                    throw new ErrorCodeException(response.error);
                }
                return response.data;
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends BalanceBean>>() {
            @Override public Observable<? extends BalanceBean> call(Throwable e) {
                return ErrorHandler2.toErrorObservable(e, "加载钱包信息失败");
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BalanceBean>() {
            @Override public void onCompleted() {

            }

            @Override public void onNext(BalanceBean bean) {
                showBalance(bean);
            }

            @Override public void onError(Throwable e) {
                // finishLoading is called on failure too, so the view can end its loading state,
                // but hideLoading is called only on the success path.
                view.showMessageRes(ErrorHandler2.getErrorCode(e));
                view.finishLoading();
            }

            private void showBalance(BalanceBean bean) {
                view.hideLoading();
                view.showRecords(buildRecordList(bean));
                view.finishLoading();
            }
        }));
    }

    /**
     * Returns null for a null bean. Otherwise the bean itself comes first when its balance string
     * is non-empty, then its records in order. With balance "10" and two records the list holds
     * three items; with an empty balance it holds only the two records.
     */
    private List buildRecordList(BalanceBean bean) {
        if (bean == null) return null;
        records.clear();
        if (!TextUtils.isEmpty(bean.balance)) records.add(bean);

        if (!bean.records.isEmpty()) records.addAll(bean.records);

        return records;
    }

    @Override
    public void release() {
        // A CompositeSubscription that is already unsubscribed unsubscribes anything added later
        // at once, so loadBalance after release delivers nothing.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }
}
