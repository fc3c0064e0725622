/*
 * Fetches the publish alert and unwraps it into a ProjectAlertBean, throwing ErrorCodeException
 * when the response carries error text. Throwables are routed through
 * ErrorHandler2.networkError. The chain is returned without subscribing, so this class keeps no
 * subscription of its own for it.
 */
package com.melsarix.social.project.love.api;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.project.love.bean.ProjectAlertBean;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ProjectAlertModelImpl extends BaseComponent implements ProjectAlertModel {
    /**
     * Protected copy of the constructor's context, which is also passed to the superclass
     * constructor.
     */
    protected Context context;

    public ProjectAlertModelImpl(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public Observable<ProjectAlertBean> loadProjectAlert() {
        Observable ob = ApiManager.getInstance().getApiService().getPublisherAlert()
                .map(new Func1<AppResponse<ProjectAlertBean>, ProjectAlertBean>() {
                    @Override
                    public ProjectAlertBean call(AppResponse<ProjectAlertBean> response) {
                        // Only a non-empty error aborts; TextUtils.isEmpty treats null as empty,
                        // so a null error lets data through.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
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
        return ob;
    }
}
