/*
 * Sends a project report bean to the server and tells a ReportView whether the report succeeded.
 * The chain runs the request on the io scheduler and turns a non-empty error field into an
 * ErrorCodeException. Failures are routed through ErrorHandler2.networkError, and the view is
 * called on the Android main thread. The subscription is kept in a list that onDestroy
 * unsubscribes, which cancels a report still in flight.
 */
package com.melsarix.social.service.report;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.project.report.ProjectReportBean;
import com.melsarix.social.bean.publish.SuccessDataBean;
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

public class ReportPresenter extends BaseService implements ReportService {
    private ReportView view;
    /**
     * Holds one subscription per submitReport call. Repeated submits each add their own request,
     * and none of them replaces an earlier one.
     */
    private SubscriptionList subscriptions;

    public ReportPresenter(Context context, ReportView view) {
        super(context);
        this.view = view;
        subscriptions = new SubscriptionList();
    }

    @Override
    public void onDestroy() {
        // The isUnsubscribed guard means that calling onDestroy twice only cancels once.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    @Override
    public void submitReport(ProjectReportBean object) {

        QschouApiService mainService = ApiClient.getDefault().getMainService();

        subscriptions.add(mainService.reportProject(object)
                .map(new Func1<AppResponse<SuccessDataBean>, SuccessDataBean>() {
                    @Override
                    public SuccessDataBean call(AppResponse<SuccessDataBean> response) {
                        // A non-empty error fails the stream. Otherwise only the SuccessDataBean
                        // payload travels on, and the view never reads its contents.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends SuccessDataBean>>() {
                    @Override
                    public Observable<? extends SuccessDataBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SuccessDataBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // Receives the message of whatever error reaches the subscriber: either
                        // the ErrorCodeException text or the error signalled by the stream from
                        // ErrorHandler2.
                        view.onReportFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(SuccessDataBean response) {
                        view.onReportSuccess();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
