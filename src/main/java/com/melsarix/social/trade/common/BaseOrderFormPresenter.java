package com.melsarix.social.trade.common;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Sends an order form: the commit item stays off and the loading shows until the server answers;
 * a failure is shown with failMessage as its fallback, a success goes to onSent().
 */
public abstract class BaseOrderFormPresenter extends BasePresenter {

    private OrderFormView view;

    public BaseOrderFormPresenter(Context context, OrderFormView view) {
        super(context);
        this.view = view;
    }

    /**
     * Called once the server took the form.
     */
    protected abstract void onSent();

    protected void send(Observable<AppResponse<String>> request, final String failMessage) {
        view.setCommitEnabled(false);
        view.showLoading();
        subscriptions.add(request
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> appResponse) {
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error);
                        }
                        return appResponse.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends String>>() {
                    @Override
                    public Observable<? extends String> call(Throwable throwable) {
                        return ErrorHandler2.toErrorObservable(throwable, failMessage);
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
                        view.hideLoading();
                        view.setCommitEnabled(true);
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(String s) {
                        view.hideLoading();
                        view.setCommitEnabled(true);
                        onSent();
                    }
                }));
    }
}
