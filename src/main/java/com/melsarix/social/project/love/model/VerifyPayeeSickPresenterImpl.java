/*
 * Submits and reloads the sick-payee verification of a project and reports each outcome to a
 * PayeeSickView. Both methods build the same chain: unwrap the response or throw an
 * ErrorCodeException, route any failure through ErrorHandler2, run the request on the IO scheduler
 * and call the view on the Android main thread. Each method has its own pair of view callbacks, so
 * a failed submit and a failed load are reported separately. Both subscriptions go into the
 * inherited container.
 */
package com.melsarix.social.project.love.model;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.project.love.bean.ProjectVerifyPayeeSickBean;
import com.melsarix.social.project.love.bean.ProjectVerifyPayeeSickGetBean;
import com.melsarix.social.project.love.model.callback.PayeeSickView;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VerifyPayeeSickPresenterImpl extends BaseService implements VerifyPayeeSickPresenter {

    /**
     * Package-private and called without a null check, so it must stay set while either request is
     * in flight.
     */
    PayeeSickView view;

    public VerifyPayeeSickPresenterImpl(Context context, PayeeSickView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void submitPayeeSick(ProjectVerifyPayeeSickBean sickBean, String projectId) {
        // Sends the bean for projectId; the server answers with a bean of the same type, which is
        // passed to the view as the verify result.
        subscription.add(ApiClient.getDefault().getMainService().submitPayeeSickVerify(sickBean, projectId)
                .map(new Func1<AppResponse<ProjectVerifyPayeeSickBean>, ProjectVerifyPayeeSickBean>() {
                    @Override
                    public ProjectVerifyPayeeSickBean call(AppResponse<ProjectVerifyPayeeSickBean> listJsonBase) {
                        // An error string in the body becomes an ErrorCodeException that keeps
                        // only its text, not the response code.
                        if (!TextUtils.isEmpty(listJsonBase.error)) {
                            throw new ErrorCodeException(listJsonBase.error);
                        }
                        return listJsonBase.data;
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
                    public void onError(Throwable throwable) {
                        // Submit failures go to showSubmitError, which keeps them apart from load
                        // failures reported through showFetchError.
                        view.showSubmitError(throwable.getMessage());
                    }

                    @Override
                    public void onNext(ProjectVerifyPayeeSickBean sickBean) {
                        view.showVerifyResult(sickBean);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    @Override
    public void loadPayeeSick(String projectId) {
        // Fetches the saved verification for projectId as a separate get-bean type and shows it
        // through showPayeeInfo.
        subscription.add(ApiClient.getDefault().getMainService().getPayeeSickVerify(projectId)
                .map(new Func1<AppResponse<ProjectVerifyPayeeSickGetBean>, ProjectVerifyPayeeSickGetBean>() {
                    @Override
                    public ProjectVerifyPayeeSickGetBean call(AppResponse<ProjectVerifyPayeeSickGetBean> listJsonBase) {
                        if (!TextUtils.isEmpty(listJsonBase.error)) {
                            throw new ErrorCodeException(listJsonBase.error);
                        }
                        // The data is returned unchanged, so a null data field would reach
                        // showPayeeInfo as null.
                        return listJsonBase.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends ProjectVerifyPayeeSickGetBean>>() {
                    @Override
                    public Observable<? extends ProjectVerifyPayeeSickGetBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectVerifyPayeeSickGetBean>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // Load failures, whether server or network, are reported with the
                        // throwable's message.
                        view.showFetchError(throwable.getMessage());
                    }

                    @Override
                    public void onNext(ProjectVerifyPayeeSickGetBean projectVerifyPayeeSickGetBean) {
                        view.showPayeeInfo(projectVerifyPayeeSickGetBean);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
