/*
 * Sends two hospital-account requests for a given id and reports their outcome to the
 * HospitalAccountView given at construction. Each chain unwraps AppResponse, turning a non-empty
 * error into an ErrorCodeException that also carries the response code. Throwables go through
 * ErrorHandler2.networkError, and the chain is passed to the inherited subscriptions. The final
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
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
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
        subscriptions.add(ApiManager.getInstance().getApiService()
                .applyHomeWithAccount(id, bean)
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            // Both the error text and response.code go into the exception, unlike
                            // the single-argument form used in the other models.
                            throw new ErrorCodeException(response.error, response.code);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<String>>() {
                    @Override
                    public Observable<String> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        view.showError(s);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.showTip(throwable.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    @Override
    public void checkHospitalAccount(String id) {
        subscriptions.add(ApiManager.getInstance().getApiService()
                .getHospitalAccountCheck(id)
                .map(new Func1<AppResponse<ProjectCheckHospitalAccountBean>, ProjectCheckHospitalAccountBean>() {
                    @Override
                    public ProjectCheckHospitalAccountBean call(AppResponse<ProjectCheckHospitalAccountBean> projectCheckHospitalAccountBeanAppResponse) {
                        if (!TextUtils.isEmpty(projectCheckHospitalAccountBeanAppResponse.error)) {
                            // As in the update, a non-empty error yields an exception that carries
                            // both the text and the code.
                            throw new ErrorCodeException(projectCheckHospitalAccountBeanAppResponse.error, projectCheckHospitalAccountBeanAppResponse.code);
                        }
                        return projectCheckHospitalAccountBeanAppResponse.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends ProjectCheckHospitalAccountBean>>() {
                    @Override
                    public Observable<? extends ProjectCheckHospitalAccountBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectCheckHospitalAccountBean>() {

                    @Override
                    public void onNext(ProjectCheckHospitalAccountBean projectCheckHospitalAccountBean) {
                        // The bean reaches the view as received; no filtering or copying happens
                        // in this chain.
                        view.showHospitalAccount(projectCheckHospitalAccountBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.showSuccess(throwable.getMessage());//回传的是错误信息
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
