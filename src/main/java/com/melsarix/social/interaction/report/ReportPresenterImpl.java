/*
 * Runs a report form. handleIntent reads the project uuid and starts a lookup of the user's stored
 * certification. submit validates the fields and sends a ProjectReportBean to the ReportService,
 * which answers through onReportSuccess or onReportFailed. The lookup result sets
 * needsCertification, which decides whether submit checks and copies the typed name and ID number
 * or keeps the stored ones written by fillCertifyInfo. A single reportBean is kept for the life of
 * the presenter and overwritten field by field on each submit.
 */
package com.melsarix.social.interaction.report;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.social.bean.account.user.UserCertifyBean;
import com.melsarix.social.bean.project.report.ProjectReportBean;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.service.user.modal.UserModalPresenter;
import com.melsarix.social.service.user.modal.UserModalView;
import com.melsarix.social.service.report.ReportService;
import com.melsarix.social.service.report.ReportServiceImpl;
import com.melsarix.social.ui.activity.project.report.ProjectReportSuccessActivity;
import com.melsarix.social.util.IdCardUtil2;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.widget.toast.util.ToastUtil2;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报 presenter 实现类
 */
public class ReportPresenterImpl extends BasePresenter implements ReportPresenter,
        com.melsarix.social.service.report.ReportView {

    //service
    private ReportService service;

    //service
    private UserModalView certifyService;

    private ReportView view;

    //项目ID
    private String projectId;

    //举报单信息
    private ProjectReportBean reportBean;

    //是否需要认证信息
    private boolean needsCertification;

    /**
     * The certification lookup is created without a callback view; its results arrive through the
     * callback passed to fetchCertify.
     */
    public ReportPresenterImpl(Context context, ReportView view) {
        super(context);
        this.view = view;
        service = new ReportServiceImpl(context, this);
        certifyService = new UserModalPresenter(context);
        reportBean = new ProjectReportBean();
        needsCertification = true;
    }

    @Override
    public void onDestroy() {
        // Tears down both services: the report service and the certification lookup.
        service.onDestroy();
        certifyService.onDestroy();
    }

    @Override
    public void initReport() {
        if (reportBean == null) {
            if (TextUtils.isEmpty(projectId)) {
                view.onComplete();
                return;
            }

            reportBean = new ProjectReportBean();
            //读取用户认证信息
            loadUserCertify();
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        // An empty uuid closes the screen and skips the certification lookup entirely.
        projectId = intent.getStringExtra("uuid");
        if (TextUtils.isEmpty(projectId)) {
            view.onComplete();
            return;
        }
        //读取用户认证信息
        loadUserCertify();
    }

    /**
     * 获取用户认证信息
     */
    private void loadUserCertify() {
        // Loading stays visible until either callback hides it. Both paths set needsCertification,
        // so submit can rely on that flag once the reply has arrived.
        view.showLoading();
        certifyService.fetchCertify(new UserModalPresenter.Callback<UserCertifyBean>() {

            @Override
            public void onSuccess(UserCertifyBean userCertifyBean, Object objectBundle) {
                view.hideLoading();
                // Both the real name and the ID number must be non-empty to lock the inputs; a
                // record with only one of them falls back to manual entry.
                if (userCertifyBean != null
                        && !TextUtils.isEmpty(userCertifyBean.realName)
                        && !TextUtils.isEmpty(userCertifyBean.certNo)) {
                    //认证信息不为空
                    view.setCertifyInputEnabled(false);
                    //填充用户认证信息
                    fillCertifyInfo(userCertifyBean);
                    needsCertification = false;
                } else {
                    //需要手动认证
                    view.setCertifyInputEnabled(true);
                    needsCertification = true;
                }
            }

            @Override
            public void onError(String errorMessage) {
                // A failed lookup is logged and handled like missing data: the inputs are unlocked
                // and manual entry is required.
                Logger.log("loadUserCertify failed: " + errorMessage);
                view.hideLoading();
                //需要手动认证
                view.setCertifyInputEnabled(true);
                needsCertification = true;
            }
        });
    }

    /**
     * 填充用户认证信息
     *
     * @param userCertifyBean 认证信息
     */
    public void fillCertifyInfo(UserCertifyBean userCertifyBean) {
        // Writes into the shared reportBean. submit overwrites these fields only while
        // needsCertification is true, so otherwise these stored values are what gets sent.
        reportBean.realName = userCertifyBean.realName;
        reportBean.certNo = userCertifyBean.certNo;
    }

    @Override
    public void submit(String name, String idCard, String content, List<String> images) {
        // needsCertification starts true, so a submit made before the lookup returns still runs these
        // checks.
        if (needsCertification) {
            // A name made only of spaces, such as "   ", fails here; the untrimmed name is what
            // gets stored.
            if (TextUtils.isEmpty(name) || name.trim().isEmpty()) {
                ToastUtil2.show(getContext(), "姓名不能为空");
                return;
            }
            reportBean.realName = name;
        }

        if (needsCertification) {
            if (TextUtils.isEmpty(idCard) || idCard.trim().isEmpty()) {
                ToastUtil2.show(getContext(), "身份证号码不能为空");
                return;
            }

            // The format check runs only after the empty check, so a blank value gets the empty
            // message instead.
            if (!IdCardUtil2.isValidIdCard(idCard)) {
                ToastUtil2.show(getContext(), "身份证号码校验不通过");
                return;
            }

            reportBean.certNo = idCard;
        }

        if (TextUtils.isEmpty(content) || content.trim().isEmpty()) {
            ToastUtil2.show(getContext(), "举报理由不能为空");
            return;
        }
        // The trimmed reason must be longer than two characters: "ab" is rejected and "abc"
        // passes.
        if (content.trim().length() <= 2) {
            ToastUtil2.show(getContext(), "举报理由太简单");
            return;
        }

        reportBean.content = content;


        // Images are replaced when new ones are given; otherwise any list from an earlier submit is
        // cleared.
        if (images != null && !images.isEmpty()) {
            reportBean.images = new ArrayList<>();
            for (String image : images) {
                ProjectReportBean.ImagesEntity entity = new ProjectReportBean.ImagesEntity(image);
                reportBean.images.add(entity);
            }
        } else {
            reportBean.images = null;
        }
        // projectId is copied into the bean on every submit. The button is then disabled until
        // onReportSuccess or onReportFailed re-enables it.
        reportBean.projectId = projectId;
        view.showLoading();
        view.setSubmitEnabled(false);
        service.submitReport(reportBean);
    }

    @Override
    public void onReportSuccess() {
        view.hideLoading();
        view.setSubmitEnabled(true);
        // The success page opens before this screen closes.
        PageRouter.startActivity(getContext(), ProjectReportSuccessActivity.class);
        view.onComplete();
    }

    @Override
    public void onReportFailed(String errorMessage) {
        view.hideLoading();
        view.setSubmitEnabled(true);
        view.showMessage(errorMessage);
    }
}
