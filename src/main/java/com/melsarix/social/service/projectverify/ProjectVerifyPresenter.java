/*
 * Queries a project's verification status for a given type from the main API service and reports
 * the bean, or an error message, to a ProjectVerifyCallback. The Rx chain raises an
 * ErrorCodeException for a non-empty server error string and hands failures to
 * ErrorHandler2.networkError. It runs the request on the io scheduler and observes on the Android
 * main thread. Each call's subscription goes into one SubscriptionList, which onDestroy
 * unsubscribes.
 */
package com.melsarix.social.service.projectverify;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.project.verify.ProjectVerifyStatusBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProjectVerifyPresenter extends BaseService implements ProjectVerifyView {

    private ProjectVerifyCallback view;

    /**
     * Collects the subscription of every verifyProject call so onDestroy can cancel them together.
     */
    private SubscriptionList verifySubscription;

    public ProjectVerifyPresenter(Context context, ProjectVerifyCallback view) {
        super(context);
        this.view = view;
        verifySubscription = new SubscriptionList();
    }

    @Override
    public void verifyProject(String projectId, String type) {
        // Both arguments go straight into the request and nothing is stored, so calls are
        // independent and several may run at once.
        QschouApiService service = ApiClient.getDefault().getMainService();
        verifySubscription.add(service
                .getVerificationStatus(projectId, type)
                .map(new Func1<AppResponse<ProjectVerifyStatusBean>, ProjectVerifyStatusBean>() {
                    @Override
                    public ProjectVerifyStatusBean call(AppResponse<ProjectVerifyStatusBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            // TextUtils.isEmpty treats null and "" alike, so only a non-empty
                            // error string fails. The thrown exception reaches onError.
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<ProjectVerifyStatusBean>>() {
                    @Override
                    public Observable<ProjectVerifyStatusBean> call(Throwable throwable) {
                        // The Observable returned by ErrorHandler2 replaces the failed stream and
                        // decides what the subscriber receives.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectVerifyStatusBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Only the message is passed on, and it may be null if the throwable
                        // carries none.
                        view.showVerifyError(throwable.getMessage());
                    }

                    @Override
                    public void onNext(ProjectVerifyStatusBean statusBean) {
                        // Delivered on the main thread because of observeOn, so the callback can
                        // update views directly.
                        view.showVerifyStatus(statusBean);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Skipped when already unsubscribed. Otherwise every pending verification request is
        // cancelled.
        if (verifySubscription != null && !verifySubscription.isUnsubscribed()) {
            verifySubscription.unsubscribe();
        }
    }
}
