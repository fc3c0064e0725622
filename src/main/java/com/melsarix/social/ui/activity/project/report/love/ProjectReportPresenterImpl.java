/*
 * Checks and sends a project report for one project, using the user's stored certification when it
 * is complete. handleIntent reads the project uuid and starts the certification lookup, whose
 * result sets needCertify and tells the view whether to show the identity fields. submitReport
 * validates the input, fills the single reused ProjectReportBean and passes it to ReportService,
 * which answers through onReportSuccess or onReportFailed. Both callbacks hide the loading state
 * and re-enable submit before the success page opens or the error message shows.
 */
package com.melsarix.social.ui.activity.project.report.love;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.social.bean.account.user.UserCertifyBean;
import com.melsarix.social.bean.project.report.ProjectReportBean;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.service.user.modal.UserModalPresenter;
import com.melsarix.social.service.user.modal.UserModalView;
import com.melsarix.social.service.report.ReportPresenter;
import com.melsarix.social.service.report.ReportService;
import com.melsarix.social.service.report.ReportView;
import com.melsarix.social.ui.activity.project.report.ProjectReportSuccessActivity;
import com.melsarix.social.util.IdCardUtil2;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.widget.toast.util.ToastUtil2;

import java.util.ArrayList;
import java.util.List;

public class ProjectReportPresenterImpl extends BasePresenter implements ProjectReportPresenter, ReportView {

    private ReportService reportService;
    private ProjectReportView view;

    private ProjectReportBean report;
    private String projectUuid;

    private UserModalView certifyService;
    /**
     * True until the certify lookup returns a usable name and ID number; it then decides whether
     * submit checks the typed name and card.
     */
    private boolean needCertify;

    public ProjectReportPresenterImpl(Context context, ProjectReportView view) {
        super(context);
        this.view = view;
        // This presenter is the ReportView, so the report results come back to its callbacks.
        reportService = new ReportPresenter(context, this);
        this.certifyService = new UserModalPresenter(context);
        report = new ProjectReportBean();
        needCertify = true;
    }

    private void loadUserCertify() {
        view.showLoading();
        certifyService.fetchCertify(new UserModalPresenter.Callback<UserCertifyBean>() {
            @Override
            public void onSuccess(UserCertifyBean userCertifyBean, Object o) {
                view.hideLoading();
                // The identity fields are shown when the certification is missing or lacks either
                // the real name or the ID number.
                if (userCertifyBean == null
                        || TextUtils.isEmpty(userCertifyBean.realName)
                        || TextUtils.isEmpty(userCertifyBean.certNo)) {
                    view.setCertifyVisible(true);
                    needCertify = true;
                } else {
                    view.setCertifyVisible(false);
                    // Copies the stored name and ID number into the report, so submit does not
                    // need the typed values.
                    applyUserCertify(userCertifyBean);
                    needCertify = false;
                }
            }

            @Override
            public void onError(String error) {
                // A failed lookup is handled like a missing certification: the user must type both
                // values.
                Logger.log("loadUserCertify failed: " + error);
                view.hideLoading();
                view.setCertifyVisible(true);
                needCertify = true;
            }
        });
    }

    @Override
    public void onReportFailed(String msg) {
        view.hideLoading();
        view.setSubmitEnabled(true);
        view.showMessage(msg);
    }

    @Override
    public void onReportSuccess() {
        view.hideLoading();
        view.setSubmitEnabled(true);
        PageRouter.startActivity(getContext(), ProjectReportSuccessActivity.class);
        // The success page is started before onComplete is called on this screen.
        view.onComplete();
    }

    @Override
    public void onDestroy() {
        // Both services are released when the activity is destroyed.
        reportService.onDestroy();
        certifyService.onDestroy();
    }

    @Override
    public void resume() {
        // Only a null report triggers anything: an empty uuid ends the screen, otherwise a fresh
        // bean is made and the certification is fetched again.
        if (report == null) {
            if (TextUtils.isEmpty(projectUuid)) {
                view.onComplete();
                return;
            }
            report = new ProjectReportBean();
            loadUserCertify();
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        projectUuid = intent.getStringExtra("uuid");
        // Without a uuid the screen is ended through onComplete and no lookup is made.
        if (TextUtils.isEmpty(projectUuid)) {
            view.onComplete();
        } else {
            loadUserCertify();
        }
    }

    public void applyUserCertify(UserCertifyBean certify) {
        this.report.realName = certify.realName;
        this.report.certNo = certify.certNo;
    }

    @Override
    public void submitReport(String name, String card, String detail, List<String> imageList) {
        if (needCertify) {
            // A one-character name such as "李" has length 1 and is rejected; the name is stored as
            // typed, untrimmed.
            if (TextUtils.isEmpty(name) || name.trim().isEmpty() || name.length() <= 1) {
                ToastUtil2.show(getContext(), "请正确填写真实姓名");
                return;
            }
            this.report.realName = name;
        }

        if (needCertify) {
            // The card is trimmed for the check but stored untrimmed.
            if (!IdCardUtil2.isValidIdCard(card.trim())) {
                ToastUtil2.show(getContext(), "请正确填写身份号码");
                return;
            }
            this.report.certNo = card;
        }

        if (TextUtils.isEmpty(detail) || detail.trim().isEmpty()) {
            ToastUtil2.show(getContext(), "请填写举报理由");
            return;
        }

        // Length is counted on the trimmed text, so only 21 to 499 characters pass: 20 is refused
        // here and 500 at the next check.
        if (detail.trim().length() <= 20) {
            ToastUtil2.show(getContext(), "举报理由需大于20字");
            return;
        }

        if (detail.trim().length() >= 500) {
            ToastUtil2.show(getContext(), "举报理由需小于500字");
            return;
        }
        this.report.content = detail;

        // The image list is rebuilt on every call and set to null when empty, so images from an
        // earlier attempt on the reused bean do not carry over.
        if (imageList != null && !imageList.isEmpty()) {
            report.images = new ArrayList<>();
            for (String imgUrl : imageList) {
                report.images.add(new ProjectReportBean.ImagesEntity(imgUrl));
            }
        } else {
            report.images = null;
        }
        this.report.projectId = projectUuid;

        // The loading state and disabled submit last until onReportSuccess or onReportFailed
        // undoes them.
        view.showLoading();
        view.setSubmitEnabled(false);
        reportService.submitReport(this.report);
    }
}
