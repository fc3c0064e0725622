/*
 * Builds the observables for creating, updating and loading a love project. None of them is
 * subscribed or added to the inherited subscription here, so the caller starts each request and
 * owns its lifetime. Every chain unwraps the AppResponse, turns a non-empty error into an
 * ErrorCodeException, routes any failure through ErrorHandler2, runs on the IO scheduler and emits
 * on the Android main thread. Only the load path adds a step, which nulls the car and house status
 * and worth when their count is "0".
 */
package com.melsarix.social.project.love.model;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.ProjectHelper;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.project.love.bean.ProjectWeLoveBean;
import com.melsarix.social.project.love.bean.PropertyBean;
import com.melsarix.social.project.love.bean.PropertyItemBean;
import com.melsarix.social.project.love.verify.ProjectEditView;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.functions.Func1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WeLovePresenterImpl extends BaseService implements WeLovePresenter {

    public WeLovePresenterImpl(Context context, ProjectEditView editView) {
        super(context);
    }

    @Override
    public Observable<ProjectWeLoveBean> saveWeLove(ProjectWeLoveBean weLoveBean) {
        // Creates a project by sending the bean together with the device id from
        // ProjectHelper.AuthHeaders, which is read when saveWeLove is called.
        return ApiClient.getDefault().getMainService().submitLoveProject(
                weLoveBean, ProjectHelper.AuthHeaders.getDeviceId(), "")
                .map(new Func1<AppResponse<ProjectWeLoveBean>, ProjectWeLoveBean>() {
                    @Override
                    public ProjectWeLoveBean call(AppResponse<ProjectWeLoveBean> listJsonBase) {
                        // A server error skips the data field entirely and goes to the error path
                        // instead.
                        if (!TextUtils.isEmpty(listJsonBase.error)) {
                            throw new ErrorCodeException(listJsonBase.error);
                        }
                        return listJsonBase.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends ProjectWeLoveBean>>() {
                    @Override
                    public Observable<? extends ProjectWeLoveBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ProjectWeLoveBean> loadWeLove(String projectId) {
        // Loading adds a second map after unwrapping, so the cleanup runs on the IO scheduler
        // before the bean reaches the caller.
        return ApiClient.getDefault().getMainService().getLoveProject(projectId)
                .map(new Func1<AppResponse<ProjectWeLoveBean>, ProjectWeLoveBean>() {
                    @Override
                    public ProjectWeLoveBean call(AppResponse<ProjectWeLoveBean> listJsonBase) {
                        if (!TextUtils.isEmpty(listJsonBase.error)) {
                            throw new ErrorCodeException(listJsonBase.error);
                        }
                        return listJsonBase.data;
                    }
                })
                .map(new Func1<ProjectWeLoveBean, ProjectWeLoveBean>() {
                    /**
                     * 清空服务端数据中车辆和住房没有值的字段
                     */
                    ProjectWeLoveBean clearEmptyProperty(ProjectWeLoveBean weLoveBean) {
                        // Edits the bean in place. For example, a car with numb "0" and with
                        // status and worth set has both nulled, while numb "2" or null leaves the
                        // car untouched. Houses follow the same rule independently, and a missing
                        // property, car or houses object is skipped.
                        if (weLoveBean.property != null) {
                            if (weLoveBean.property.car != null && weLoveBean.property.car.numb != null && weLoveBean.property.car.numb.equals("0")) {
                                weLoveBean.property.car.status = null;
                                weLoveBean.property.car.worth = null;
                            }
                            if (weLoveBean.property.houses != null && weLoveBean.property.houses.numb != null && weLoveBean.property.houses.numb.equals("0")) {
                                weLoveBean.property.houses.status = null;
                                weLoveBean.property.houses.worth = null;
                            }
                        }
                        return weLoveBean;
                    }

                    @Override
                    public ProjectWeLoveBean call(ProjectWeLoveBean weLoveBean) {
                        // The return value of clearEmptyProperty is ignored because the method
                        // mutates and returns the same instance.
                        clearEmptyProperty(weLoveBean);
                        return weLoveBean;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends ProjectWeLoveBean>>() {
                    @Override
                    public Observable<? extends ProjectWeLoveBean> call(Throwable throwable) {
                        // Errors thrown in either map step, including any from the cleanup, end up
                        // here.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ProjectWeLoveBean> saveWeLoveWithKey(ProjectWeLoveBean weLoveBean, String authKey) {
        // Updates an existing project, authorising with the given key instead of the device id
        // used for creation; the returned bean skips the cleanup applied on load.
        return ApiClient.getDefault().getMainService().updateLoveProject(weLoveBean, authKey)
                .map(new Func1<AppResponse<ProjectWeLoveBean>, ProjectWeLoveBean>() {
                    @Override
                    public ProjectWeLoveBean call(AppResponse<ProjectWeLoveBean> listJsonBase) {
                        if (!TextUtils.isEmpty(listJsonBase.error)) {
                            throw new ErrorCodeException(listJsonBase.error);
                        }
                        return listJsonBase.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends ProjectWeLoveBean>>() {
                    @Override
                    public Observable<? extends ProjectWeLoveBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
