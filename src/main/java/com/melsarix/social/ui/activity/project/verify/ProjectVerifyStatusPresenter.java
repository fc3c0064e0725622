package com.melsarix.social.ui.activity.project.verify;

import com.melsarix.social.bean.project.verify.ProjectVerifyStatusBean;
import com.melsarix.social.interaction.GenericPresenter;
import com.melsarix.social.service.projectverify.ProjectVerifyCallback;
import com.melsarix.social.service.projectverify.ProjectVerifyPresenter;

/**
 * 项目认证状态
 * Loads the verify status of the fragment's project (template and uuid) and hands it to the
 * fragment for display.
 */
public class ProjectVerifyStatusPresenter extends GenericPresenter<BaseProjectVerifyStatusFragment>
        implements ProjectVerifyCallback {

    private final ProjectVerifyPresenter verifyService;

    public ProjectVerifyStatusPresenter(BaseProjectVerifyStatusFragment value) {
        super(value);
        verifyService = new ProjectVerifyPresenter(value.getContext(), this);
    }

    public void loadData() {
        value.showLoading();
        verifyService.verifyProject(value.template, value.uuid);
    }

    @Override
    public void showVerifyStatus(ProjectVerifyStatusBean statusBean) {
        value.hideLoading();
        value.statusBean = statusBean;
        value.bindStatus();
    }

    @Override
    public void showVerifyError(String error) {
        value.hideLoading();
        value.showMessage(error);
    }

    public void detach() {
        verifyService.onDestroy();
    }
}
