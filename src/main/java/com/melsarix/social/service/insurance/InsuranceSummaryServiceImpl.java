/*
 * Fetches the insurance summary from the app API and hands it to a caller-supplied callback.
 * loadSummary takes the API service from ApiManager, requests the summary, and runs the response
 * through two functions. The first throws ErrorCodeException when the response carries a non-empty
 * error string and otherwise unwraps its data. The second prints any failure and passes it to
 * ErrorHandler2.networkError. The chain, given Schedulers.io() and AndroidSchedulers.mainThread()
 * as schedulers, ends in a subscriber that forwards the bean to callback.onSuccess or the error
 * message to callback.onError. The chain is passed to the inherited subscriptions field, and the
 * class keeps no other state, so each call starts an independent request.
 */
package com.melsarix.social.service.insurance;

import android.content.Context;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.InsuranceSummaryBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.ErrorHandler2;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class InsuranceSummaryServiceImpl extends BaseComponent implements InsuranceSummaryService {

    public InsuranceSummaryServiceImpl(Context mContext) {
        super(mContext);
    }

    @Override
    public void loadSummary(final InsuranceSummaryCallback callback) {
        AppApiService apiService = ApiManager.getInstance().getApiService();
        // Nothing here blocks; the outcome reaches the caller only through the subscriber's
        // methods further down.
        subscriptions.add(apiService.getInsuranceSummary()
                .map(new Func1<AppResponse<InsuranceSummaryBean>, InsuranceSummaryBean>() {
                    @Override
                    public InsuranceSummaryBean call(AppResponse<InsuranceSummaryBean> appResponse) {
                        // A non-empty error string wins over any data: a response with error "x"
                        // and a filled data field still fails, as ErrorCodeException carrying "x".
                        if (appResponse != null &&!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error);
                        }
                        return appResponse.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends InsuranceSummaryBean>>() {
                    @Override
                    public Observable<? extends InsuranceSummaryBean> call(Throwable throwable) {
                        // Every failure is printed here before conversion, including the
                        // ErrorCodeException thrown by the function above.
                        ThrowableExtension.printStackTrace(throwable);
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object summary) {
                        // The subscriber is raw and receives Object, so the value is cast back to
                        // the bean type produced by the first function.
                        onSuccess((InsuranceSummaryBean) summary);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A null callback is allowed; results and errors are then dropped without
                        // notice.
                        if (callback != null) {
                            callback.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // Not an override, so it runs only when onNext calls it with the cast bean.
                    public void onSuccess(InsuranceSummaryBean data){
                        if(callback != null){
                            callback.onSuccess(data);
                        }
                    }
                })
        );
    }

    /**
     * loadSummary takes this type raw, so T is never checked against the InsuranceSummaryBean
     * actually passed to onSuccess.
     */
    public interface InsuranceSummaryCallback<T extends BaseBean>{

        void onSuccess(T data);

        void onError(String msg);
    }
}
