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

import j.f_2;
import j.l;
import j.o.n;
import j.p.e.j_2;

import rx.android.b.a_2;
import rx.schedulers.Schedulers;

/**
 * Submits a project report and passes the outcome to ReportView. The view reference is held for
 * the lifetime of this presenter.
 */
public class ReportPresenter extends BaseService implements ReportService {
    private ReportView view;
    private j_2 subscriptions;

    public ReportPresenter(Context context, ReportView view) {
        super(context);
        this.view = view;
        subscriptions = new j_2();
    }

    @Override
    public void onDestroy() {
        if (subscriptions != null && subscriptions.b()) {
            subscriptions.c();
        }
    }

    @Override
    public void submitReport(ProjectReportBean object) {

        QschouApiService mainService = ApiClient.getDefault().getMainService();

        // A body whose error field is non-empty becomes an ErrorCodeException, so it reaches
        // onError instead of onReportSuccess.
        subscriptions.a(mainService.reportProject(object)
                .c(new n<AppResponse<SuccessDataBean>, SuccessDataBean>() {
                    @Override
                    public SuccessDataBean b(AppResponse<SuccessDataBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .d(new n<Throwable, f_2<? extends SuccessDataBean>>() {
                    @Override
                    public f_2<? extends SuccessDataBean> b(Throwable throwable) {
                        // Errors thrown above and network errors both go through ErrorHandler2, so
                        // the view only sees a message string.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .b(Schedulers.io())
                .a(a_2.b())
                .a(new l<SuccessDataBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // e.getMessage() can be null, and it is passed to the view unchanged.
                        view.onReportFailed(e.getMessage());
                    }

                    @Override
                    public void a(SuccessDataBean response) {
                        // The SuccessDataBean content is not used; any emitted item counts as
                        // success.
                        view.onReportSuccess();
                    }

                    @Override
                    public void a() {

                    }
                }));
    }
}
