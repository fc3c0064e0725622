/*
 * Fetches the insurance summary on an IO thread and reports it through a caller-supplied callback
 * on the main thread. The request is added to the inherited subscription field rather than to one
 * held here. Server error strings become an ErrorCodeException, and any failure is passed to
 * ErrorHandler2.networkError before it reaches the subscriber, which forwards either the bean or
 * an error message.
 */
package com.melsarix.social.service.insurance;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.InsuranceSummaryBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class InsurancePresenter extends BaseService implements InsuranceLoader {


    /**
     * Generic over BaseBean subtypes; loadInsuranceSummary takes it raw, so onSuccess gets an
     * InsuranceSummaryBean without a compile-time check.
     */
    public interface InsuranceSummaryCallback<T extends BaseBean> {


        void onSuccess(T t);

        /**
         * Gets the message of the failure delivered to the subscriber.
         */
        void onError(String error);

    }

    public InsurancePresenter(Context context) {
        super(context);
    }

    @Override
    public void loadInsuranceSummary(final InsuranceSummaryCallback callback) {
        QschouApiService apiService = ApiClient.getDefault().getMainService();
        subscription.add(apiService.getInsuranceSummary()
                .map(new Func1<AppResponse<InsuranceSummaryBean>, InsuranceSummaryBean>() {
                    @Override
                    public InsuranceSummaryBean call(AppResponse<InsuranceSummaryBean> response) {
                        if (response != null && !TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;

                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends InsuranceSummaryBean>>() {
                    @Override
                    public Observable<? extends InsuranceSummaryBean> call(Throwable throwable) {
                        // Prints the stack trace before handing the failure on, so the original
                        // throwable is logged even if the returned observable replaces it.
                        throwable.printStackTrace();
                        return ErrorHandler2.<InsuranceSummaryBean>networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InsuranceSummaryBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            // Only the message is passed on, and it may be null if the throwable
                            // carries none.
                            callback.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(InsuranceSummaryBean response) {
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }
                }))
        ;


    }
}
