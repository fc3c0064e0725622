/*
 * Backs the report screen. It loads the user's certification when started, decides whether the
 * form must collect a name and ID, checks a submission and sends it through ReportService, then
 * reacts to the ReportView callbacks. State is shared across calls: the report bean builds up
 * fields in stages, and needCertify is written by the certify callbacks and read by submitReport.
 * handleIntent must run first so uuid is set before anything is submitted.
 */
package com.melsarix.social.ui.activity.project.report.love;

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
import com.melsarix.social.service.report.ReportView;
import com.melsarix.social.ui.activity.project.report.ProjectReportSuccessActivity;
import com.melsarix.social.util.IdCardUtil2;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.widget.lvmaomao.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ProjectLoveReportPresenterImpl extends BaseInteraction implements ReportView, ProjectLoveReportPresenter {

    private ProjectLoveReportView view;
    private ReportService reportService;
    private UserPresenter userPresenter;

    /**
     * A single bean per presenter, filled in stages: certification fields from applyCertify or the
     * form, then content, images and projectId in submitReport.
     */
    private ProjectReportBean report;
    private String uuid;
    /**
     * Starts true and is changed only by the certification callbacks. submitReport reads it to
     * decide whether the typed name and ID are checked and copied into the report.
     */
    private boolean needCertify;

    public ProjectLoveReportPresenterImpl(Context context, ProjectLoveReportView view) {
        super(context);
        this.view = view;
        reportService = new ReportServiceImpl(context, this);
        userPresenter = new UserPresenterImpl(context);
        report = new ProjectReportBean();
        this.needCertify = true;
    }

    @Override
    public void handleIntent(Intent intent) {
        // An absent or empty uuid closes the screen at once, since the report's projectId comes
        // from it.
        uuid = intent.getStringExtra("uuid");
        if (TextUtils.isEmpty(uuid))
            view.finishView();
        else
            checkCertify();
    }

    private void checkCertify() {
        view.showEmptyState();
        userPresenter.loadCertify(new UserPresenterImpl.Callback<UserCertifyBean>() {
            @Override
            public void onSuccess(UserCertifyBean certify, Object data) {
                view.showNetworkError();
                // A record counts as complete only when it is non-null and both realName and
                // certNo are non-empty. It is then copied in and the form section is hidden. Any
                // other case shows the section and requires typed input.
                if (certify == null || TextUtils.isEmpty(certify.realName) || TextUtils.isEmpty(certify.certNo)) {
                    view.setCertifyVisible(true);
                    needCertify = true;
                } else {
                    view.setCertifyVisible(false);
                    applyCertify(certify);
                    needCertify = false;
                }
            }

            @Override
            public void onError(String error) {
                DebugLog.logDebug("loadUserCertify failed: " + error);
                view.showNetworkError();
                // A failed load is treated like a missing record, so the user can still submit by
                // typing a name and ID.
                view.setCertifyVisible(true);
                needCertify = true;
            }
        });
    }

    /**
     * 应用认证信息
     *
     * @param info 认证信息
     */
    public void applyCertify(UserCertifyBean info) {
        // These values are sent as is when needCertify is false, because submitReport then skips
        // its name and ID steps.
        report.realName = info.realName;
        report.certNo = info.certNo;
    }


    @Override
    public void submitReport(String name, String card, String content, List<String> attachmentUrl) {
        if (needCertify) {
            // The name must be non-empty, not only whitespace, and longer than one character: a
            // one-character name is rejected, while a two-character name passes.
            if (TextUtils.isEmpty(name) || name.trim().isEmpty() || name.length() <= 1) {
                ToastUtil.show(getContext(), "请正确填写真实姓名");
                return;
            }
            report.realName = name;
        }
        if (needCertify) {
            // The ID is checked after trimming, but the value as typed is what is stored in the
            // report.
            if (!IdCardUtil2.isValidIdCard(card.trim())) {
                ToastUtil.show(getContext(), "请正确填写身份号码");
                return;
            }
            report.certNo = card;
        }
        // The reason is checked by trimmed length, which must be strictly between 20 and 500. For
        // example, 20 characters is rejected, 21 and 499 pass, and 500 is rejected.
        if (TextUtils.isEmpty(content) || content.trim().isEmpty()) {
            ToastUtil.show(getContext(), "请填写举报理由");
            return;
        }
        if (content.trim().length() <= 20) {
            ToastUtil.show(getContext(), "举报理由需大于20字");
            return;
        }
        if (content.trim().length() >= 500) {
            ToastUtil.show(getContext(), "举报理由需小于500字");
            return;
        }
        report.content = content;
        // A null or empty list clears report.images. Otherwise the list is replaced with one
        // entry wrapping each URL.
        if (attachmentUrl != null && !attachmentUrl.isEmpty()) {
            report.images = new ArrayList<>();
            for (String url : attachmentUrl)
                report.images.add(new ProjectReportBean.ImagesEntity(url));
        } else {
            report.images = null;
        }
        report.projectId = uuid;
        view.showEmptyState();
        // Commit is disabled while the request runs; onReportSuccess or onReportFailed turns it back
        // on.
        view.setCommitEnabled(false);
        reportService.submitReport(report);
    }

    @Override
    public void onReportSuccess() {
        view.showNetworkError();
        view.setCommitEnabled(true);
        // Success opens the result screen and then closes this one.
        UriRouter.startActivity(getContext(), ProjectReportSuccessActivity.class);
        view.finishView();
    }

    @Override
    public void onReportFailed(String message) {
        view.showNetworkError();
        view.setCommitEnabled(true);
        view.showMessage(message);
    }

    @Override
    public void resume() {
        // Rebuilds the bean and reloads certification only when report is null; if uuid is also
        // empty, the screen closes.
        if (report == null) {
            if (TextUtils.isEmpty(uuid))
                view.finishView();
            else {
                report = new ProjectReportBean();
                checkCertify();
            }

        }
    }

    @Override
    public void release() {
        // Releases both services created in the constructor.
        reportService.onDestroy();
        userPresenter.release();
    }
}
