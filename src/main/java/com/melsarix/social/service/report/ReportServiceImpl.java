/*
 * Sends a project report to the API on an IO thread and tells a ReportView on the main thread
 * whether it went through. When the response's error field is non-empty it becomes an
 * ErrorCodeException, which ErrorHandler2 reshapes and the subscriber turns into onReportFailed.
 * Otherwise the SuccessDataBean payload is unwrapped and onReportSuccess fires without using it.
 * Subscriptions collect in one list, which onDestroy unsubscribes.
 */
package com.melsarix.social.service.report;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.project.report.ProjectReportBean;
import com.melsarix.social.bean.publish.SuccessDataBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.schedulers.Schedulers;

public class ReportServiceImpl extends BaseComponent implements ReportService {

    private ReportView view;
    /**
     * Every report request joins this list so that onDestroy cancels any still in flight, and after
     * onDestroy any later additions are unsubscribed immediately.
     */
    private SubscriptionList subscription;

    public ReportServiceImpl(Context context, ReportView view) {
        super(context);
        this.view = view;
        subscription = new SubscriptionList();
    }

    @Override
    public void submitReport(ProjectReportBean bean) {
        AppApiService apiService = ApiManager.getInstance().getApiService();
        subscription.add(apiService.reportProject(bean)
                .map(new Func1<AppResponse<SuccessDataBean>, SuccessDataBean>() {
                    @Override
                    public SuccessDataBean call(AppResponse<SuccessDataBean> response) {
                        // A server-reported error is raised here so that it travels the onError
                        // path instead of counting as success.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        // With an empty error the payload passes on as it is, and the subscriber
                        // reports success whatever the bean holds.
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends SuccessDataBean>>() {
                    @Override
                    public Observable<? extends SuccessDataBean> call(Throwable e) {
                        return ErrorHandler2.networkError(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object o) {
                        onReportSubmitted((SuccessDataBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onReportFailed(e.getMessage());
                    }

                    // The bean is received but not read, because success depends only on an
                    // emission arriving.
                    public void onReportSubmitted(SuccessDataBean bean) {
                        view.onReportSuccess();
                    }
                })
        );
    }

    @Override
    public void onDestroy() {
        // The guard makes a second onDestroy call do nothing.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
