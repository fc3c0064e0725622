/*
 * Drives a project publish page: it checks the launch extras, then either opens the category
 * screen at once or checks verification status first, and it can also share the project.
 * handleIntent must run first because it sets projectUuid, template and flag, which every later
 * action uses. The field verifyService is a share service, while publishService loads verification
 * status and reports back through showVerifyStatus or showError.
 */
package com.melsarix.social.interaction.projectpublish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melsarix.social.bean.project.verify.ProjectVerifyStatusBean;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.service.projectverify.ProjectVerifyPresenter;
import com.melsarix.social.service.projectverify.ProjectVerifyPresenterImpl;
import com.melsarix.social.service.projectverify.ProjectVerifyView;
import com.melsarix.social.service.share.ShareCallback;
import com.melsarix.social.service.share.ShareService;
import com.melsarix.social.service.share.ShareServiceImpl;
import com.melsarix.social.util.UriRouter;

public class ProjectPublishPresenter extends BaseInteraction implements ProjectPublishView, ProjectVerifyView, ShareCallback {

    private ProjectPublishPageView view;
    private String projectUuid;
    private String flag;
    private String template;
    private String shareTitle;
    private String shareCover;

    private ShareService verifyService;
    private ProjectVerifyPresenter publishService;

    public ProjectPublishPresenter(Context context, ProjectPublishPageView pageView) {
        super(context);
        view = pageView;
        verifyService = new ShareServiceImpl(getContext(), this);
        publishService = new ProjectVerifyPresenterImpl(context, this);
    }

    @Override
    public void handleIntent(Intent intent) {
        // uuid, template and flag are each required, and a missing one closes the page. When
        // needLogin() is true, the method stops before reading the share extras and before showing
        // the page.
        Bundle extras = intent.getExtras();
        projectUuid = extras == null ? null : extras.getString("uuid");
        if (TextUtils.isEmpty(projectUuid)) {
            view.finishView();
            return;
        }
        template = extras.getString("template");
        if (TextUtils.isEmpty(template)) {
            view.finishView();
            return;
        }

        //publish：表示立即发布
        flag = extras.getString("flag");
        if (TextUtils.isEmpty(flag)) {
            view.finishView();
            return;
        }

        //判断是否登陆
        if (needLogin()) {
            return;
        }

        shareTitle = extras.getString("share_title");
        shareCover = extras.getString("share_cover");

        String action = intent.getAction();
        // The Intent action reaches the view together with flag and template.
        view.showPublishPage(flag, template, action);
    }

    @Override
    public void saveDraft() {
        UriRouter.openProjectDetail(getContext(), projectUuid, template);
        view.finishView();
    }

    @Override
    public void share() {
        // With flag "publish" the category screen opens at once; any other flag loads verification
        // status first, and showVerifyStatus decides.
        if ("publish".equals(flag)) {
            publishNow();
        } else {
            view.showEmptyState();
            publishService.loadVerifyStatus(template, projectUuid);
        }
    }

    @Override
    public void startVerify(int shareType) {
        // Shares the project through the share service with the chosen type; the result comes back
        // to the three share callbacks.
        view.showEmptyState();
        verifyService.shareProject(shareType, projectUuid);
    }

    @Override
    public void onShareSuccess() {
        view.showNetworkError();
        view.showMessage("分享成功");
    }

    @Override
    public void onShareFailed(String message) {
        view.showNetworkError();
        view.showMessage("分享失败" + message);
    }

    @Override
    public void onShareCancel() {
        view.showNetworkError();
        view.showMessage("分享取消");
    }

    @Override
    public void showVerifyStatus(ProjectVerifyStatusBean projectVerifyStatusBean) {
        view.showNetworkError();
        // Any non-zero status opens the verify screen with -1; only status 0 publishes.
        if (projectVerifyStatusBean.status != 0) {
            UriRouter.openVerify(getContext(), projectUuid, template, -1);
        } else {
            publishNow();
        }
    }

    //立即发布
    private void publishNow() {
        // Both publish paths end here, so the page always closes after the category screen opens.
        UriRouter.openProjectCategory(context, projectUuid, flag, template, -1);
        view.finishView();
    }

    @Override
    public void showError(String msg) {
        view.showNetworkError();
        view.showMessage(msg);
    }

    @Override
    public void release() {
        // Frees both services the constructor built.
        verifyService.release();
        publishService.release();
    }
}
