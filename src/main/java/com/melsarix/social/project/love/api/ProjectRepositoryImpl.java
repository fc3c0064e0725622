/*
 * Builds request chains for loading, creating and updating a ProjectWeLoveBean and for fetching
 * the PublishExplainBean. Every method unwraps AppResponse the same way: a non-empty error throws
 * ErrorCodeException, otherwise data is kept. Each then routes throwables through
 * ErrorHandler2.networkError, applies the same scheduler calls, and returns the chain without
 * subscribing, so callers own the subscription. Only loading tidies the property data before
 * returning it.
 */
package com.melsarix.social.project.love.api;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.ProjectHelpers;
import com.melsarix.social.project.love.bean.ProjectWeLoveBean;
import com.melsarix.social.project.love.presenter.ProjectCardPresenter;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.ui.activity.project.dialog.PublishExplainBean;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 爱心筹项目仓库
 */
public class ProjectRepositoryImpl extends BaseComponent implements ProjectRepository {

    private ProjectCardPresenter presenter;

    public ProjectRepositoryImpl(Context context, ProjectCardPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public Observable<ProjectWeLoveBean> loadLoveProject(String id) {
        // The chain is held in a raw Observable and returned as Observable<ProjectWeLoveBean>, an
        // unchecked conversion that the compiler only warns about. The other methods do the same.
        Observable ob = ApiManager.getInstance().getApiService().getWeLoveProject(id)
                .map(new Func1<AppResponse<ProjectWeLoveBean>, ProjectWeLoveBean>() {
                    @Override
                    public ProjectWeLoveBean call(AppResponse<ProjectWeLoveBean> appResponse) {
                        // A non-empty error text aborts with ErrorCodeException; an empty or null
                        // error lets data through unchanged.
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error);
                        }
                        return appResponse.data;
                    }
                })
                .map(new Func1<ProjectWeLoveBean, ProjectWeLoveBean>() {
                    @Override
                    public ProjectWeLoveBean call(ProjectWeLoveBean projectCouponBeanBaseResponse) {
                        // When car reports numb of exactly "0", its status and worth are set to
                        // null, so a zero count never comes with those values. For example, numb
                        // "0" with a worth set gives worth null, while numb "1" or "00" leaves it
                        // as is. A null property, car or numb skips the check.
                        if (projectCouponBeanBaseResponse.property != null) {
                            if (projectCouponBeanBaseResponse.property.car != null &&
                                    projectCouponBeanBaseResponse.property.car.numb != null &&
                                    projectCouponBeanBaseResponse.property.car.numb.equals("0")) {
                                projectCouponBeanBaseResponse.property.car.status = null;
                                projectCouponBeanBaseResponse.property.car.worth = null;
                            }

                            // Houses follows the same rule, checked independently of car.
                            if (projectCouponBeanBaseResponse.property.houses != null &&
                                    projectCouponBeanBaseResponse.property.houses.numb != null &&
                                    projectCouponBeanBaseResponse.property.houses.numb.equals("0")) {
                                projectCouponBeanBaseResponse.property.houses.status = null;
                                projectCouponBeanBaseResponse.property.houses.worth = null;
                            }
                        }
                        return projectCouponBeanBaseResponse;
                    }
                })

                .onErrorResumeNext(new Func1<Throwable, Observable<? extends ProjectWeLoveBean>>() {
                    @Override
                    public Observable<? extends ProjectWeLoveBean> call(Throwable throwable) {
                        // Throwables from either mapping step, including the ErrorCodeException,
                        // are handed to ErrorHandler2.networkError.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // Nothing here subscribes; the caller receives the chain as built.
        return ob;
    }

    @Override
    public Observable<ProjectWeLoveBean> createLoveProject(ProjectWeLoveBean bean) {
        // Along with the bean, the request carries the value of
        // ProjectHelpers.ClientInfo.getSystemAndroidId().
        Observable ob = ApiManager.getInstance().getApiService()
                .createWeLoveProject(bean, ProjectHelpers.ClientInfo.getSystemAndroidId(), "")
                .map(new Func1<AppResponse<ProjectWeLoveBean>, ProjectWeLoveBean>() {
                    @Override
                    public ProjectWeLoveBean call(AppResponse<ProjectWeLoveBean> projectCouponBeanBaseResponse) {
                        // Same unwrap as loadLoveProject, but without the property clean-up, so
                        // car and houses values are returned as received.
                        if (!TextUtils.isEmpty(projectCouponBeanBaseResponse.error)) {
                            throw new ErrorCodeException(projectCouponBeanBaseResponse.error);
                        }
                        return projectCouponBeanBaseResponse.data;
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
        return ob;
    }

    @Override
    public Observable<ProjectWeLoveBean> updateLoveProject(ProjectWeLoveBean bean, String id) {
        // The id goes straight to updateLoveProject with no check here, so a null or empty id
        // reaches the API service unchanged.
        Observable ob = ApiManager.getInstance().getApiService()
                .updateWeLoveProject(bean, id)
                .map(new Func1<AppResponse<ProjectWeLoveBean>, ProjectWeLoveBean>() {
                    @Override
                    public ProjectWeLoveBean call(AppResponse<ProjectWeLoveBean> projectCouponBeanBaseResponse) {
                        // Error handling matches createLoveProject: a non-empty error text becomes
                        // an ErrorCodeException with no response code attached.
                        if (!TextUtils.isEmpty(projectCouponBeanBaseResponse.error)) {
                            throw new ErrorCodeException(projectCouponBeanBaseResponse.error);
                        }
                        return projectCouponBeanBaseResponse.data;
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
        return ob;
    }

    @Override
    public Observable<PublishExplainBean> loadPublishExplain() {
        // Same shape as the other methods, typed for PublishExplainBean instead of
        // ProjectWeLoveBean.
        Observable ob = ApiManager.getInstance().getApiService()
                .getPublishExplain()
                .map(new Func1<AppResponse<PublishExplainBean>, PublishExplainBean>() {
                    @Override
                    public PublishExplainBean call(AppResponse<PublishExplainBean> explainExplainBean) {
                        if (!TextUtils.isEmpty(explainExplainBean.error)) {
                            throw new ErrorCodeException(explainExplainBean.error);
                        }
                        return explainExplainBean.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends PublishExplainBean>>() {
                    @Override
                    public Observable<? extends PublishExplainBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return ob;
    }

}
