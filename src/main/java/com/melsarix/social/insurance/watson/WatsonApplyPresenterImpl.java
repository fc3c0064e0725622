/*
 * Sends a WatsonPostBean to the server and reports the outcome to a WatsonApplyView. submit builds
 * an Rx chain that runs the request on the IO scheduler. The chain turns a response that carries
 * an error code into an exception and passes any failure through the shared network error handler.
 * It then delivers the result on the main thread. Each resulting subscription is added to a list
 * held by the presenter.
 */
package com.melsarix.social.insurance.watson;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.util.ErrorHandler2;

import rx.internal.util.SubscriptionList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class WatsonApplyPresenterImpl extends BasePresenter implements WatsonApplyPresenter {

    /**
     * Collects the subscriptions made by submit, and each call adds one more entry.
     */
    private SubscriptionList subscriptions2;
    private WatsonApplyView view;

    public WatsonApplyPresenterImpl(Context context, WatsonApplyView watsonApplyView) {
        super(context);
        view = watsonApplyView;
        subscriptions2 = new SubscriptionList();
    }

    @Override
    public void submit(WatsonPostBean watsonPostBean) {
        QschouApiService apiService = ApiClient.getDefault().getMainService();
        subscriptions2.add(apiService.applyWatson(watsonPostBean)
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> response) {
                        // A non-empty error field becomes an ErrorCodeException, which skips
                        // onNext and flows into onErrorResumeNext below.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends String>>() {
                    @Override
                    public Observable<? extends String> call(Throwable throwable) {
                        // The error is replaced by whatever Observable the shared handler returns,
                        // so what reaches onError depends on that handler.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the throwable's message, which can be null if the throwable was
                        // created without one.
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(String s) {
                        // Success is reported only when the response data is empty. A non-empty
                        // data string reaches no view callback.
                        if (TextUtils.isEmpty(s)) {
                            view.onSubmitSuccess();
                        }
                    }
                }));
    }
}
