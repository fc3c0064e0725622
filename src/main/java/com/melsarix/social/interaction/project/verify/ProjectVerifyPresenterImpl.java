/*
 * Loads a project's verification status through the verify service and hands it to the progress
 * screen. initData must run first: it reads the "uuid" and "template" extras and closes the screen
 * when either is missing.
 */
package com.melsarix.social.interaction.project.verify;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.social.bean.project.verify.ProjectVerifyStatusBean;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.service.projectverify.ProjectVerifyCallback;
import com.melsarix.social.util.PageRouter;

public class ProjectVerifyPresenterImpl extends BasePresenter implements ProjectVerifyPresenter, ProjectVerifyCallback {

    private ProjectVerifyView view;
    private com.melsarix.social.service.projectverify.ProjectVerifyView verifyService;
    private String uuid;
    private String template;

    public ProjectVerifyPresenterImpl(Context context, ProjectVerifyView view) {
        super(context);
        this.view = view;
        verifyService = new com.melsarix.social.service.projectverify.ProjectVerifyPresenter(context, this);
    }

    @Override
    public void initData(Intent intent) {
        uuid = intent.getStringExtra("uuid");
        template = intent.getStringExtra("template");
        if (TextUtils.isEmpty(uuid) || TextUtils.isEmpty(template)) {
            view.onComplete();
        }
    }

    @Override
    public void loadStatus() {
        view.showLoading();
        verifyService.verifyProject(template, uuid);
    }

    @Override
    public void modify(Intent intent) {
        PageRouter.openVerifyPage(getContext(), uuid, template, -1);
    }

    @Override
    public void showVerifyStatus(ProjectVerifyStatusBean statusBean) {
        view.hideLoading();
        view.showVerifyStatus(statusBean);
    }

    @Override
    public void showVerifyError(String error) {
        view.hideLoading();
        view.showMessage(error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        verifyService.onDestroy();
    }
}
