/*
 * Builds request chains for loading, creating and updating a ProjectWeLoveBean and for fetching
 * the PublishExplainBean. Every method unwraps AppResponse the same way: a non-empty error throws
 * ErrorCodeException, otherwise data is kept. Each then routes throwables through
 * ErrorHelper.toErrorObservable, applies the same scheduler calls, and returns the chain without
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
import com.melsarix.social.util.ErrorHelper;

import rx.f_2;
import rx.android.b.a_2;
import rx.b.e_2;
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
    public f_2<ProjectWeLoveBean> loadLoveProject(String id) {
        // The chain is held in a raw f_2 and returned as f_2<ProjectWeLoveBean>, an unchecked
        // conversion that the compiler only warns about. The other methods do the same.
        f_2 ob = ApiManager.getInstance().getApiService().getLoveProjectPublish(id)
                .c(new e_2<AppResponse<ProjectWeLoveBean>, ProjectWeLoveBean>() {
                    @Override
                    public ProjectWeLoveBean a(AppResponse<ProjectWeLoveBean> appResponse) {
                        // A non-empty error text aborts with ErrorCodeException; an empty or null
                        // error lets data through unchanged.
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error);
                        }
                        return appResponse.data;
                    }
                })
                .c(new e_2<ProjectWeLoveBean, ProjectWeLoveBean>() {
                    @Override
                    public ProjectWeLoveBean a(ProjectWeLoveBean projectCouponBeanBaseResponse) {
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

                .d(new e_2<Throwable, f_2<? extends ProjectWeLoveBean>>() {
                    @Override
                    public f_2<? extends ProjectWeLoveBean> a(Throwable throwable) {
                        // Throwables from either mapping step, including the ErrorCodeException,
                        // are handed to ErrorHelper.toErrorObservable.
                        return ErrorHelper.toErrorObservable(throwable);
                    }
                })
                .b(Schedulers.io())
                .c(Schedulers.io())
                .a(a_2.a());
        // Nothing here subscribes; the caller receives the chain as built.
        return ob;
    }

    @Override
    public f_2<ProjectWeLoveBean> createLoveProject(ProjectWeLoveBean bean) {
        // Along with the bean, the request carries the value of
        // ProjectHelpers.ClientInfo.getSystemAndroidId().
        f_2 ob = ApiManager.getInstance().getApiService()
                .createLoveProject(bean, ProjectHelpers.ClientInfo.getSystemAndroidId(), "")
                .c(new e_2<AppResponse<ProjectWeLoveBean>, ProjectWeLoveBean>() {
                    @Override
                    public ProjectWeLoveBean a(AppResponse<ProjectWeLoveBean> projectCouponBeanBaseResponse) {
                        // Same unwrap as loadLoveProject, but without the property clean-up, so
                        // car and houses values are returned as received.
                        if (!TextUtils.isEmpty(projectCouponBeanBaseResponse.error)) {
                            throw new ErrorCodeException(projectCouponBeanBaseResponse.error);
                        }
                        return projectCouponBeanBaseResponse.data;
                    }
                })
                .d(new e_2<Throwable, f_2<? extends ProjectWeLoveBean>>() {
                    @Override
                    public f_2<? extends ProjectWeLoveBean> a(Throwable throwable) {
                        return ErrorHelper.toErrorObservable(throwable);
                    }
                })
                .b(Schedulers.io())
                .c(Schedulers.io())
                .a(a_2.a());
        return ob;
    }

    @Override
    public f_2<ProjectWeLoveBean> updateLoveProject(ProjectWeLoveBean bean, String id) {
        // The id goes straight to updateLoveProject with no check here, so a null or empty id
        // reaches the API service unchanged.
        f_2 ob = ApiManager.getInstance().getApiService()
                .updateLoveProject(bean, id)
                .c(new e_2<AppResponse<ProjectWeLoveBean>, ProjectWeLoveBean>() {
                    @Override
                    public ProjectWeLoveBean a(AppResponse<ProjectWeLoveBean> projectCouponBeanBaseResponse) {
                        // Error handling matches createLoveProject: a non-empty error text becomes
                        // an ErrorCodeException with no response code attached.
                        if (!TextUtils.isEmpty(projectCouponBeanBaseResponse.error)) {
                            throw new ErrorCodeException(projectCouponBeanBaseResponse.error);
                        }
                        return projectCouponBeanBaseResponse.data;
                    }
                })
                .d(new e_2<Throwable, f_2<? extends ProjectWeLoveBean>>() {
                    @Override
                    public f_2<? extends ProjectWeLoveBean> a(Throwable throwable) {
                        return ErrorHelper.toErrorObservable(throwable);
                    }
                })
                .b(Schedulers.io())
                .c(Schedulers.io())
                .a(a_2.a());
        return ob;
    }

    @Override
    public f_2<PublishExplainBean> loadPublishExplain() {
        // Same shape as the other methods, typed for PublishExplainBean instead of
        // ProjectWeLoveBean.
        f_2 ob = ApiManager.getInstance().getApiService()
                .getPublishExplain()
                .c(new e_2<AppResponse<PublishExplainBean>, PublishExplainBean>() {
                    @Override
                    public PublishExplainBean a(AppResponse<PublishExplainBean> explainExplainBean) {
                        if (!TextUtils.isEmpty(explainExplainBean.error)) {
                            throw new ErrorCodeException(explainExplainBean.error);
                        }
                        return explainExplainBean.data;
                    }
                })
                .d(new e_2<Throwable, f_2<? extends PublishExplainBean>>() {
                    @Override
                    public f_2<? extends PublishExplainBean> a(Throwable throwable) {
                        return ErrorHelper.toErrorObservable(throwable);
                    }
                })
                .b(Schedulers.io())
                .c(Schedulers.io())
                .a(a_2.a());
        return ob;
    }

}
