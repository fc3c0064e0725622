/*
 * Drives a project page that runs a verify request before either routing to verification pages or
 * sharing the project. handleIntent must run first, because it supplies type, category_id and
 * uuid, and later methods dereference categoryId. onRetry and onCardClick set verifyMode and call
 * verifyService; its result reaches showVerifyStatus, which either opens a verify or payee page or
 * stores the status and shares. The share result is reported back through the ShareCallback
 * methods.
 */
package com.melsarix.social.project.love.verify;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.melsarix.social.bean.project.verify.ProjectVerifyStatusBean;
import com.melsarix.social.bean.share.ShareBean;
import com.melsarix.social.common.PageIdMapper.PageIdConstants;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.project.love.basic.ProjectPageView;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.service.projectverify.ProjectVerifyCallback;
import com.melsarix.social.service.projectverify.ProjectVerifyView;
import com.melsarix.social.service.share.ShareCallback;
import com.melsarix.social.service.share.SharePresenter;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.ToastUtils;

public class ProjectVerifyPresenter extends BasePresenter implements ProjectVerifyCardView, ProjectVerifyCallback, ShareCallback {

    private String type;

    private String categoryId;

    private String uuid;

    private ProjectPageView view;

    private ProjectVerifyView verifyService;

    /**
     * Stored only in share mode; shareProject reads it.
     */
    private ProjectVerifyStatusBean verifyStatus;

    private SharePresenter shareService;

    // 2: open the verify page after the check, 1: share after the check
    private int verifyMode = 2;

    /**
     * Stays -1 until onCardClick sets it, and shareProject does nothing while it is -1.
     */
    private int shareRequestCode = -1;

    //验证回调===================
    @Override
    public void showVerifyError(String error) {
        view.hideLoading();
        ToastUtils.showCenteredShort(error);
    }

    @Override
    public void showLoading() {

    }

    /**
     * In verify mode, a non-zero status opens PROJECT_VERIFY_URI/uuid/verify, but only for "sale"
     * or 3349; other categories open nothing, though the view still completes. Status 0 routes
     * "sale" to its payee page with status=0, 3349 through openVerifyRoute, and the rest to the
     * love payee page carrying category_id, verify_state=0 and type=action.
     */
    @Override
    public void showVerifyStatus(ProjectVerifyStatusBean verifyStatusBean) {
        view.hideLoading();
        if (verifyMode == 2) {
            if (verifyStatusBean.status != 0) {
                if (categoryId.equals("sale")) {
                    Uri uri = ApiUrls.PROJECT_VERIFY_URI.buildUpon().appendPath(uuid).appendPath("verify").build();
                    PageRouter.openUri(getContext(), uri);
                } else if (categoryId.equals(String.valueOf(3349))) {
                    Uri uri = ApiUrls.PROJECT_VERIFY_URI.buildUpon().appendPath(uuid).appendPath("verify").build();
                    PageRouter.openUri(getContext(), uri);
                }
            } else {
                if (categoryId.equals("sale")) {
                    Uri uri = ApiUrls.SALE_PROJECT_URI.buildUpon().appendPath(uuid).
                            appendPath("verify").
                            appendPath("payee").
                            appendQueryParameter("status", "0").build();
                    PageRouter.openUri(getContext(), uri);
                } else if (categoryId.equals(String.valueOf(3349))) {
                    PageRouter.openVerifyRoute(getContext(), uuid, categoryId, "0", 0);
                } else {
                    Uri uri = ApiUrls.LOVE_PROJECT_URI.buildUpon().appendPath(uuid).
                            appendPath("verify").
                            appendPath("payee").
                            appendQueryParameter("category_id", categoryId).
                            appendQueryParameter("verify_state", "0").
                            appendQueryParameter("type", "action").build();
                    PageRouter.openUri(context, uri);
                }
            }
            view.onComplete();
        } else if(verifyMode == 1) {
            this.verifyStatus = verifyStatusBean;
            shareProject();
        }
    }

    public ProjectVerifyPresenter(Context context, ProjectPageView iView) {
        super(context);
        this.view = iView;
        // Both services receive this presenter as their callback, so their results come back
        // through the methods above.
        this.verifyService = new com.melsarix.social.service.projectverify.ProjectVerifyPresenter(context, this);
        this.shareService = new SharePresenter(context, this);
    }

    //===================分享回调==========================

    private void shareProject() {
        if (verifyStatus == null || shareRequestCode == -1)
            return;
        String cover;
        if (!TextUtils.isEmpty(verifyStatus.cover)) {
            cover = verifyStatus.cover;
        } else {
            cover = "http://cdn.app.example/app/ic_android_launcher.png";
        }
        ShareBean shareBean = new ShareBean(uuid, shareRequestCode, verifyStatus.title, verifyStatus.title, shareService.buildShareUrl(uuid, shareRequestCode, PageIdConstants.defaultPageId), cover);
        shareService.share(shareBean);
    }

    @Override
    public void onShareFailed(String reason) {
        ToastUtils.showCenteredShort("分享失败");
    }

    @Override
    public void onShareSuccess() {
        ToastUtils.showCenteredShort("分享成功");
    }

    @Override
    public void onShareCancel() {

    }

    /**
     * Opens the project page and completes the view: "sale" goes to
     * PROJECT_CATEGORY_URI/sale/uuid, and everything else to PROJECT_DETAIL_URI/uuid.
     */
    @Override
    public void hideLoading() {
        if (categoryId.equals("sale")) {
            Uri uri = ApiUrls.PROJECT_CATEGORY_URI.buildUpon().appendPath(categoryId).appendPath(uuid).build();
            PageRouter.openUri(getContext(), uri);
            view.onComplete();
        } else {
            Uri uri = ApiUrls.PROJECT_DETAIL_URI.buildUpon().appendPath(uuid).build();
            PageRouter.openUri(getContext(), uri);
            view.onComplete();
        }
    }

    @Override
    public void onRetry() {
        // Only type "edit_success" re-runs the verify request in routing mode; any other type just
        // hides the progress.
        if ("edit_success".equals(type)) {
            view.showLoading();
            verifyMode = 2;
            if(categoryId.equals("sale")){
                verifyService.verifyProject("sale", uuid);
            }else{
                verifyService.verifyProject("love", uuid);
            }
        } else {
            view.hideProgress();
        }
    }

    @Override
    public void onCardClick(int request) {
        view.showLoading();
        verifyMode = 1;
        shareRequestCode = request;
        if(categoryId.equals("sale")){
            verifyService.verifyProject("sale", uuid);
        }else{
            verifyService.verifyProject("love", uuid);
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Requires the intent to carry extras; the type is also shown on the view.
        Bundle bundle = intent.getExtras();
        type = bundle.getString("type");
        categoryId = bundle.getString("category_id");
        uuid = bundle.getString("uuid");
        view.showMessage4(type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (shareService != null) {
            shareService.onDestroy();
        }
        if (verifyService != null) {
            verifyService.onDestroy();
        }
        if (view != null) {
            view = null;
        }
    }

}
