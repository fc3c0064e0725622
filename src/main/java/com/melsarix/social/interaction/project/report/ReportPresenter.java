/*
 * Files a report against a project. handleIntent stores the project uuid and loads the user's
 * certification through UserPresenterImpl. A complete name and ID number are copied into the
 * shared report bean, while a missing one or a failed load sets certifyRequired, so the user must
 * type them in. submitReport validates the identity fields only when certifyRequired is set, then
 * checks the reason, fills in the images and project id, and hands the bean to ReportServiceImpl.
 * The service answers through onReportSuccess or onReportFailed, implemented here from its ReportView
 * interface.
 */
package com.melsarix.social.interaction.project.report;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.social.bean.account.user.UserCertifyBean;
import com.melsarix.social.bean.project.report.ProjectReportBean;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.service.account.user.UserPresenter;
import com.melsarix.social.service.account.user.UserPresenterImpl;
import com.melsarix.social.service.report.ReportService;
import com.melsarix.social.service.report.ReportServiceImpl;
import com.melsarix.social.ui.activity.project.report.ProjectReportSuccessActivity;
import com.melsarix.social.util.IdCardUtil2;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.widget.lvmaomao.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportPresenter extends BaseInteraction implements ReportView,
        com.melsarix.social.service.report.ReportView {

    private ReportStateView view;
    private ReportService service;
    private UserPresenter accountService;
    /**
     * One bean reused across submissions; the certification, reason, images and project id are
     * written into it step by step.
     */
    private ProjectReportBean report;
    private String projectUuid;
    /**
     * Set by the certification load; until that load answers it stays false, so the identity
     * fields are not checked.
     */
    private boolean certifyRequired;

    public ReportPresenter(Context context, ReportStateView view) {
        super(context);
        this.view = view;
        this.service = new ReportServiceImpl(context, this);
        this.accountService = new UserPresenterImpl(context);
        this.report = new ProjectReportBean();
        certifyRequired = false;
    }

    @Override
    public void handleIntent(Intent intent) {
        projectUuid = intent.getStringExtra("uuid");
        if (TextUtils.isEmpty(projectUuid)) {
            view.finishView();
            return;
        }

        loadUserCertify();
    }

    private void loadUserCertify() {
        view.showEmptyState();
        accountService.loadCertify(new UserPresenterImpl.Callback<UserCertifyBean>() {
            @Override
            public void onSuccess(UserCertifyBean bean, Object type) {
                view.showNetworkError();
                // A null bean, or an empty name or ID number, counts as uncertified, so the view
                // asks for manual entry.
                if (bean == null || TextUtils.isEmpty(bean.realName) || TextUtils.isEmpty(bean.certNo)) {
                    view.setCertifyRequired(true);
                    certifyRequired = true;
                } else {
                    view.setCertifyRequired(false);
                    fillCertify(bean);
                    certifyRequired = false;
                }
            }

            @Override
            public void onError(String message) {
                DebugLog.logDebug("loadUserCertify failed: " + message);
                view.showNetworkError();
                // A failed load is treated like an uncertified user rather than blocking the
                // report.
                view.setCertifyRequired(true);
                certifyRequired = true;
            }
        });
    }

    public void fillCertify(UserCertifyBean bean) {
        report.realName = bean.realName;
        report.certNo = bean.certNo;
    }

    @Override
    public void submitReport(String realName, String certNo, String reason, List<String> files) {
        // Typed values replace the certified ones only when certification is required; otherwise
        // the values from fillCertify are kept and these arguments are ignored.
        if (certifyRequired) {
            if (TextUtils.isEmpty(realName) || realName.trim().isEmpty()) {
                ToastUtil.show(getContext(), "姓名不能为空");
                return;
            } else {
                report.realName = realName;
            }
        }

        if (certifyRequired) {
            if (TextUtils.isEmpty(certNo) || certNo.trim().isEmpty()) {
                ToastUtil.show(getContext(), "身份证号码不能为空");
                return;
            } else if (!IdCardUtil2.isValidIdCard(certNo)) {
                ToastUtil.show(getContext(), "身份证号码校验不通过");
                return;
            } else {
                report.certNo = certNo;
            }
        }

        if (TextUtils.isEmpty(reason) || reason.trim().isEmpty()) {
            ToastUtil.show(getContext(), "举报理由不能为空");
            return;
        } else if (reason.trim().length() <= 2) {
            ToastUtil.show(getContext(), "举报理由太简单");
            return;
        } else {
            report.content = reason;
        }

        // A null or empty list clears report.images.
        if (files != null && !files.isEmpty()) {
            report.images = new ArrayList<>();
            for (String str : files) {
                report.images.add(new ProjectReportBean.ImagesEntity(str));
            }
        } else {
            report.images = null;
        }
        report.projectId = projectUuid;

        view.showEmptyState();
        view.setSubmitEnabled(false);
        service.submitReport(report);
    }

    @Override
    public void onReportSuccess() {
        view.showNetworkError();
        view.setSubmitEnabled(true);
        UriRouter.startActivity(getContext(), ProjectReportSuccessActivity.class);
        view.finishView();
    }

    @Override
    public void onReportFailed(String errorMessage) {
        view.showNetworkError();
        view.setSubmitEnabled(true);
        view.showMessage(errorMessage);
    }

    @Override
    public void retry() {
        // Acts only when report is null: a missing uuid then closes the screen; otherwise a fresh
        // bean is created and the certification is reloaded.
        if (report == null) {
            if (TextUtils.isEmpty(projectUuid)) {
                view.finishView();
            } else {
                report = new ProjectReportBean();
                loadUserCertify();
            }
        }
    }

    @Override
    public void release() {
        // Releases both the report service and the account service.
        service.onDestroy();
        accountService.release();
    }


}
