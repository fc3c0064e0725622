/*
 * Sends two requests to the main API service and reports each outcome to one HospitalAccountView.
 * Each method builds its own chain. A map step unwraps the response or throws an
 * ErrorCodeException carrying both the error text and the code, and onErrorResumeNext hands any
 * failure to ErrorHandler2. The request runs on the IO scheduler, and the subscriber calls the
 * view on the Android main thread. Both subscriptions go into the inherited subscription
 * container, and the two requests can be in flight at once with no ordering between them.
 */
package com.melsarix.social.project.love.model;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.project.love.bean.ProjectCheckHospitalAccountBean;
import com.melsarix.social.project.love.bean.ProjectIndexApplyBean;
import com.melsarix.social.project.love.model.callback.HospitalAccountView;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProjectIndexApplyPresenterImpl extends BaseService implements ProjectIndexApplyPresenter {

    /**
     * Package-private and never null-checked before use, so it must stay set for as long as
     * responses can arrive.
     */
    HospitalAccountView view;

    public ProjectIndexApplyPresenterImpl(Context context, HospitalAccountView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void submitIndexApply(String projectId, ProjectIndexApplyBean indexApplyBean) {
        // Submits the application bean for projectId; the string payload on success or the failure
        // message is routed to the view.
        subscription.add(ApiClient.getDefault().getMainService().submitHomeApplyWithAccount(projectId, indexApplyBean)
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> stringJsonBase) {
                        if (!TextUtils.isEmpty(stringJsonBase.error)) {
                            // Passes the server's code along with the error text, so the exception
                            // carries both.
                            throw new ErrorCodeException(stringJsonBase.error, stringJsonBase.code);
                        }
                        return stringJsonBase.data;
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
                    public void onError(Throwable throwable) {
                        // Submission failures, whether server-side or network, reach showIdError
                        // with the throwable's message.
                        view.showIdError(throwable.getMessage());
                    }

                    @Override
                    public void onNext(String s) {
                        // The success payload string is passed to showBankError as is.
                        view.showBankError(s);
                    }

                    @Override
                    public void onCompleted() {

                    }

                }));
    }

    @Override
    public void checkHospitalAccount(String accountName) {
        // Checks accountName with the server; the check result goes to showAccountCheckResult and
        // any failure message goes to showNameError.
        subscription.add(ApiClient.getDefault().getMainService().checkHospitalAccount(accountName)
                .map(new Func1<AppResponse<ProjectCheckHospitalAccountBean>, ProjectCheckHospitalAccountBean>() {
                    @Override
                    public ProjectCheckHospitalAccountBean call(AppResponse<ProjectCheckHospitalAccountBean> listJsonBase) {
                        if (!TextUtils.isEmpty(listJsonBase.error)) {
                            throw new ErrorCodeException(listJsonBase.error, listJsonBase.code);
                        }
                        return listJsonBase.data;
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
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.showNameError(throwable.getMessage());
                    }

                    @Override
                    public void onNext(ProjectCheckHospitalAccountBean projectCheckHospitalAccountBean) {
                        view.showAccountCheckResult(projectCheckHospitalAccountBean);
                    }
                }));
    }
}
