/*
 * Routes a project through verification and sharing, driven by a launch intent. handleIntent reads
 * uuid, template and flag and closes the screen if any is empty; otherwise it lets the navigator
 * choose the next step when no login is needed. submitVerify finishes at once for a publish flag,
 * or asks the project verify service, whose callback opens either the verify page or the category
 * route. Share requests go to the share service, and its success, failure and cancel callbacks
 * clear the loading state and show a message.
 */
package com.melsarix.social.interaction.project.verify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melsarix.social.bean.project.verify.ProjectVerifyStatusBean;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.service.projectverify.ProjectVerifyCallback;
import com.melsarix.social.service.projectverify.ProjectVerifyPresenter;
import com.melsarix.social.service.projectverify.ProjectVerifyView;
import com.melsarix.social.service.share.ShareCallback;
import com.melsarix.social.service.share.SharePresenter;
import com.melsarix.social.service.share.ShareService;
import com.melsarix.social.util.PageRouter;

public class VerifyPresenter extends BasePresenter implements VerifyView, ShareCallback, ProjectVerifyCallback {

    /**
     * uuid, template and flag are filled by handleIntent and read by every later action.
     */
    private String uuid;
    private String template;
    private String flag;
    /**
     * Holds the SharePresenter that performs sharing and reports through the ShareCallback methods
     * below.
     */
    private ShareService verifyService;
    private VerifyNavigator view;
    /**
     * Holds the ProjectVerifyPresenter that checks verification status and reports through
     * showVerifyStatus and showVerifyError.
     */
    private ProjectVerifyView shareService;

    public VerifyPresenter(Context context, VerifyNavigator view) {
        super(context);
        this.view = view;
        this.verifyService = new SharePresenter(getContext(), this);
        shareService = new ProjectVerifyPresenter(context, this);
    }

    /**
     * Opens the category route for this project, then closes the screen, which ends the flow.
     */
    private void finishFlow() {
        PageRouter.openCategoryRoute(context, uuid, flag, template, -1);
        view.onComplete();
    }

    @Override
    public void showVerifyStatus(ProjectVerifyStatusBean dataBean) {
        view.hideLoading();
        // Any non-zero status opens the verify page; only status 0 completes the flow.
        if (dataBean.status != 0) {
            PageRouter.openVerifyPage(getContext(), uuid, template, -1);
        } else {
            finishFlow();
        }
    }

    @Override
    public void showVerifyError(String message) {
        view.hideLoading();
        view.showMessage(message);
    }

    @Override
    public void onVerifyChannelSelected(int flag) {
        view.showLoading();
        // The channel code is passed through unchanged, and loading stays shown until a share
        // callback arrives.
        verifyService.startShare(flag, uuid);
    }

    @Override
    public void submitVerify() {
        // A publish flag skips the server check entirely.
        if ("publish".equals(flag)) {
            finishFlow();
        } else {
            view.showLoading();
            shareService.verifyProject(template, uuid);
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        uuid = bundle.getString("uuid");
        if (TextUtils.isEmpty(uuid)) {
            view.onComplete();
        } else {
            template = bundle.getString("template");
            if (TextUtils.isEmpty(template)) {
                view.onComplete();
            } else {
                flag = bundle.getString("flag");
                if ((TextUtils.isEmpty(flag))) {
                    view.onComplete();
                } else {
                    // needLogin is inherited; when it returns true, nothing further happens here.
                    if(!needLogin()){
                        String title = bundle.getString("share_title");
                        String imageUrl = bundle.getString("share_cover");
                        String action = intent.getAction();
                        // Forwards flag, template and the intent's action so the navigator can
                        // choose where to go.
                        view.navigateAfterVerify(flag,template,action);
                    }
                }
            }
        }
    }

    @Override
    public void openShare() {
        // Opens the project page in a new task and closes this screen.
        PageRouter.openPageInNewTask(getContext(), uuid, template);
        view.onComplete();
    }


    @Override
    public void onDestroy() {
        // Releases both child services created in the constructor.
        verifyService.onDestroy();
        shareService.onDestroy();
    }

    @Override
    public void onShareCancel() {
        // Each share callback clears the spinner started in onVerifyChannelSelected before showing
        // its fixed message.
        view.hideLoading();
        view.showMessage("分享取消");
    }

    @Override
    public void onShareFailed(String message) {
        view.hideLoading();
        // The failure text from the share service is appended to a fixed prefix.
        view.showMessage("分享失败" + message);
    }

    @Override
    public void onShareSuccess() {
        view.hideLoading();
        view.showMessage("分享成功");
    }
}
