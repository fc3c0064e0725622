/*
 * Builds the observable for the publisher alert request: the response is unwrapped to its data,
 * failures go through ErrorHandler2, work runs on the IO scheduler and results arrive on the
 * Android main thread. Nothing is subscribed here, and the chain is not added to the inherited
 * subscription, so the caller owns its lifetime.
 */
package com.melsarix.social.project.love.model;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.project.love.bean.ProjectAlertBean;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.functions.Func1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProjectAlertPresenterImpl extends BaseService implements ProjectAlertPresenter {
    public ProjectAlertPresenterImpl(Context context) {
        super(context);
    }

    @Override
    public Observable<ProjectAlertBean> loadAlert() {
        return ApiClient.getDefault().getMainService().getPublisherAlert()
                .map(new Func1<AppResponse<ProjectAlertBean>, ProjectAlertBean>() {
                    @Override
                    public ProjectAlertBean call(AppResponse<ProjectAlertBean> listJsonBase) {
                        // An error string in the response becomes an ErrorCodeException, which
                        // onErrorResumeNext below hands to ErrorHandler2 along with network
                        // failures.
                        if (!TextUtils.isEmpty(listJsonBase.error)) {
                            throw new ErrorCodeException(listJsonBase.error);
                        }
                        return listJsonBase.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends ProjectAlertBean>>() {
                    @Override
                    public Observable<? extends ProjectAlertBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
