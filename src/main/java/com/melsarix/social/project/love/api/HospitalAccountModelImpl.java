/*
 * Sends two hospital-account requests for a given id and reports their outcome to the
 * HospitalAccountView given at construction. Each chain unwraps AppResponse, turning a non-empty
 * error into an ErrorCodeException that also carries the response code. Throwables go through
 * ErrorHelper.toErrorObservable, and the chain is passed to the inherited subscriptions. The final
 * callbacks map the result, or a throwable's message, onto view methods; the view is the only
 * shared state.
 */
package com.melsarix.social.project.love.api;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.project.love.bean.ProjectCheckHospitalAccountBean;
import com.melsarix.social.project.love.bean.ProjectIndexApplyBean;
import com.melsarix.social.project.love.payee.view.HospitalAccountView;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.ErrorHelper;

import rx.f_2;
import rx.l;
import rx.android.b.a_2;
import rx.b.e_2;
import rx.schedulers.Schedulers;

public class HospitalAccountModelImpl extends BaseComponent implements HospitalAccountModel {
    /**
     * Package-private; set only by the constructor and read by every callback in both methods.
     */
    HospitalAccountView view;

    public HospitalAccountModelImpl(Context context, HospitalAccountView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void updateHomeApplyAccount(String id, ProjectIndexApplyBean bean) {
        subscriptions.a(ApiManager.getInstance().getApiService()
                .updateHomeApplyAccount(id, bean)
                .c(new e_2<AppResponse<String>, String>() {
                    @Override
                    public String a(AppResponse<String> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            // Both the error text and response.code go into the exception, unlike
                            // the single-argument form used in the other models.
                            throw new ErrorCodeException(response.error, response.code);
                        }
                        return response.data;
                    }
                })
                .d(new e_2<Throwable, f_2<String>>() {
                    @Override
                    public f_2<String> a(Throwable throwable) {
                        return ErrorHelper.toErrorObservable(throwable);
                    }
                })
                .b(Schedulers.io())
                .c(Schedulers.io())
                .a(a_2.a())
                .b(new l<String>() {
                    @Override
                    public void a_(String s) {
                        view.showError(s);
                    }

                    @Override
                    public void a(Throwable throwable) {
                        view.showTip(throwable.getMessage());
                    }

                    @Override
                    public void W_() {

                    }
                }));
    }

    @Override
    public void checkHospitalAccount(String id) {
        subscriptions.a(ApiManager.getInstance().getApiService()
                .checkHospitalAccount(id)
                .c(new e_2<AppResponse<ProjectCheckHospitalAccountBean>, ProjectCheckHospitalAccountBean>() {
                    @Override
                    public ProjectCheckHospitalAccountBean a(AppResponse<ProjectCheckHospitalAccountBean> projectCheckHospitalAccountBeanAppResponse) {
                        if (!TextUtils.isEmpty(projectCheckHospitalAccountBeanAppResponse.error)) {
                            // As in the update, a non-empty error yields an exception that carries
                            // both the text and the code.
                            throw new ErrorCodeException(projectCheckHospitalAccountBeanAppResponse.error, projectCheckHospitalAccountBeanAppResponse.code);
                        }
                        return projectCheckHospitalAccountBeanAppResponse.data;
                    }
                })
                .d(new e_2<Throwable, f_2<? extends ProjectCheckHospitalAccountBean>>() {
                    @Override
                    public f_2<? extends ProjectCheckHospitalAccountBean> a(Throwable throwable) {
                        return ErrorHelper.toErrorObservable(throwable);
                    }
                })
                .b(Schedulers.io())
                .c(Schedulers.io())
                .a(a_2.a())
                .b(new l<ProjectCheckHospitalAccountBean>() {

                    @Override
                    public void a_(ProjectCheckHospitalAccountBean projectCheckHospitalAccountBean) {
                        // The bean reaches the view as received; no filtering or copying happens
                        // in this chain.
                        view.showHospitalAccount(projectCheckHospitalAccountBean);
                    }

                    @Override
                    public void a(Throwable throwable) {
                        view.showSuccess(throwable.getMessage());//回传的是错误信息
                    }

                    @Override
                    public void W_() {

                    }
                }));
    }
}
