/*
 * Loads and submits the sick-payee verification record for a project id through the shared API
 * service, and reports each outcome to a PayeeSickView. Both methods build the same pipeline. The
 * raw AppResponse is unwrapped, and a non-empty error string becomes an ErrorCodeException. Any
 * failure is then passed through ErrorHelper.toErrorObservable, and the subscriber forwards either
 * the data or the failure message to the view. The view given at construction is the only shared
 * state, and every callback from both requests ends there.
 */
package com.melsarix.social.project.love.api;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.project.love.payee.view.PayeeSickView;
import com.melsarix.social.project.love.bean.ProjectVerifyPayeeSickBean;
import com.melsarix.social.project.love.bean.ProjectVerifyPayeeSickGetBean;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class VerifyPayeeSickPresenter extends BaseComponent implements IVerifyPayeeSickPresenter {

    /**
     * Receives every result and error from both requests. It is never null-checked, so it must be
     * set before any response arrives.
     */
    PayeeSickView view;

    public VerifyPayeeSickPresenter(Context context, PayeeSickView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void loadPayeeSick(String id) {
        // Fetches the saved record for id. Success goes to showPayeeSick with the unwrapped data,
        // and any failure reaches the view only as a message through showError6.
        this.subscriptions.add(ApiManager.getInstance().getApiService().getPayeeSickVerify(id)
                .map(new Func1<AppResponse<ProjectVerifyPayeeSickGetBean>, ProjectVerifyPayeeSickGetBean>() {
                    @Override
                    public ProjectVerifyPayeeSickGetBean call(AppResponse<ProjectVerifyPayeeSickGetBean> ballotAppResponse) {
                        // A response counts as failed whenever error holds text, even if data is
                        // also filled. A null or empty error means success.
                        if (!TextUtils.isEmpty(ballotAppResponse.error)) {
                            throw new ErrorCodeException(ballotAppResponse.error);
                        }
                        // data is passed on without a null check, so the view can receive null
                        // when the server sends neither data nor an error.
                        return ballotAppResponse.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends ProjectVerifyPayeeSickGetBean>>() {
                    @Override
                    public Observable<? extends ProjectVerifyPayeeSickGetBean> call(Throwable throwable) {
                        // Both the ErrorCodeException thrown above and transport errors are
                        // rewrapped by ErrorHelper here, so the message onError shows comes from
                        // that helper's result.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectVerifyPayeeSickGetBean>() {
                    // Nothing is done on completion because all results are handled in onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError6(e.getMessage());
                    }

                    @Override
                    public void onNext(ProjectVerifyPayeeSickGetBean o) {
                        handleResult(o);
                    }

                    protected void handleResult(ProjectVerifyPayeeSickGetBean result) {
                        view.showPayeeSick(result);
                    }
                }));
    }

    @Override
    public void submitPayeeSick(ProjectVerifyPayeeSickBean bean, String id) {
        // Sends bean for id. The response's data bean goes to showSubmitResult, and failures use
        // showSubmitError, which keeps submit errors apart from load errors in the view.
        subscriptions.add(ApiManager.getInstance().getApiService().submitPayeeSickVerify(bean, id)
                .map(new Func1<AppResponse<ProjectVerifyPayeeSickBean>, ProjectVerifyPayeeSickBean>() {
                    @Override
                    public ProjectVerifyPayeeSickBean call(AppResponse<ProjectVerifyPayeeSickBean> ballotAppResponse) {
                        if (!TextUtils.isEmpty(ballotAppResponse.error)) {
                            throw new ErrorCodeException(ballotAppResponse.error);
                        }
                        return ballotAppResponse.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends ProjectVerifyPayeeSickBean>>() {
                    @Override
                    public Observable<? extends ProjectVerifyPayeeSickBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectVerifyPayeeSickBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showSubmitError(e.getMessage());
                    }

                    @Override
                    public void onNext(ProjectVerifyPayeeSickBean o) {
                        handleResult(o);
                    }

                    protected void handleResult(ProjectVerifyPayeeSickBean result) {
                        view.showSubmitResult(result);
                    }
                }));
    }
}
