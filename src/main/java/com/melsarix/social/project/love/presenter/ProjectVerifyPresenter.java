/*
 * Drives the screen after a project edit. handleIntent3 reads type, category_id and uuid from the
 * Intent, and then checkEditResult or onShareRequested loads the project's verify status.
 * verifyAction records why the load was started. showVerifyStatus then either opens a follow-up
 * page chosen by status and category and closes the view, or stores the status and shares it on
 * shareIndex. The verify request and share helpers both call back into this presenter and are
 * released with it.
 */
package com.melsarix.social.project.love.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.melsarix.social.bean.project.verify.ProjectVerifyStatusBean;
import com.melsarix.social.bean.share.ShareInfoBean;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.project.love.alert.ProjectSimpleView;
import com.melsarix.social.router.Router;
import com.melsarix.social.service.projectverify.ProjectVerifyPresenterImpl;
import com.melsarix.social.service.project.verify.ProjectVerifyRequest;
import com.melsarix.social.service.project.verify.VerifyStatusCallback;
import com.melsarix.social.service.share.ShareCallback;
import com.melsarix.social.service.share.ShareServiceImpl;
import com.melsarix.social.util.ToastUtil;
import com.melsarix.social.util.UriRouter;

public class ProjectVerifyPresenter extends BaseInteraction implements ProjectVerifyView
        , VerifyStatusCallback, ShareCallback {

    private ProjectSimpleView view;

    private String uuid;
    private String categoryId;
    private String type;
    /**
     * Set only by share-driven loads; shareProject needs it to be non-null.
     */
    private ProjectVerifyStatusBean verifyStatus;

    private ProjectVerifyRequest projectRequest;
    // 2: open the follow-up page once the status is loaded, 1: share once it is loaded
    private int verifyAction = 2;
    /**
     * -1 means no channel has been chosen; shareProject returns early while it is -1.
     */
    private int shareIndex = -1;
    private ShareServiceImpl shareHelper;

    public ProjectVerifyPresenter(Context context, ProjectSimpleView view) {
        super(context);
        this.view = view;
        projectRequest = new ProjectVerifyPresenterImpl(context, this);
        shareHelper = new ShareServiceImpl(context, this);
    }

    @Override
    public void handleIntent3(Intent intent) {
        super.handleIntent3(intent);
        Bundle bundle = intent.getExtras();
        type = bundle.getString("type");
        categoryId = bundle.getString("category_id");
        uuid = bundle.getString("uuid");
        // The raw type string is passed to view.showError, so the view decides from it what to
        // display.
        view.showError(type);
    }

    @Override
    public void checkEditResult() {
        // Only "edit_success" starts a status load, with verifyAction 2; any other type shows the
        // content directly.
        if ("edit_success".equals(type)) {
            view.showProgress();
            verifyAction = 2;
            // The load kind is "sale" for category "sale" and "love" for every other category id.
            if (categoryId.equals("sale")) {
                projectRequest.loadVerifyStatus("sale", uuid);
            } else {
                projectRequest.loadVerifyStatus("love", uuid);
            }
        } else {
            view.showContent();
        }
    }

    @Override
    public void openVerifyPage() {
        // Sale projects open the home URI with path sale/uuid, and all others open the love URI
        // with uuid; both branches close the view.
        if (categoryId.equals("sale")) {
            Uri uri = Router.RouterUris.projectHomeUri.buildUpon().appendPath(categoryId).appendPath(uuid).build();
            UriRouter.openUri(getContext(), uri);
            view.finishView();
        } else {
            Uri uri = Router.RouterUris.projectLoveUri.buildUpon().appendPath(uuid).build();
            UriRouter.openUri(getContext(), uri);
            view.finishView();
        }
    }

    @Override
    public void onShareRequested(int channel) {
        view.showProgress();
        // verifyAction and the channel are set before the load, so showVerifyStatus shares instead
        // of navigating.
        verifyAction = 1;
        shareIndex = channel;
        if (categoryId.equals("sale")) {
            projectRequest.loadVerifyStatus("sale", uuid);
        } else {
            projectRequest.loadVerifyStatus("love", uuid);
        }
    }

    @Override
    public void showVerifyError(String message) {
        view.hideProgress();
        ToastUtil.showShort(message);
    }

    @Override
    public void showVerifyStatus(ProjectVerifyStatusBean bean) {
        // Progress is hidden first, whichever action follows.
        view.hideProgress();
        if (verifyAction == 2) {
            // A nonzero status opens the main .../uuid/verify page for category "sale" or "3349";
            // any other category opens nothing here, but the view still closes.
            if (bean.status != 0) {
                if (categoryId.equals("sale")) {
                    Uri uri = Router.RouterUris.projectLoveMainUri.buildUpon().appendPath(uuid).appendPath("verify").build();
                    UriRouter.openUri(getContext(), uri);
                } else if (categoryId.equals(String.valueOf(3349))) {
                    Uri uri = Router.RouterUris.projectLoveMainUri.buildUpon().appendPath(uuid).appendPath("verify").build();
                    UriRouter.openUri(getContext(), uri);
                }
            } else {
                // Status 0 leads to payee pages. "sale" uses the alternate sale URI with status=0,
                // "3349" uses UriRouter.openAidedOrPayee, and other categories get the browse
                // payee URI with category_id, verify_state=0 and type=action.
                if (categoryId.equals("sale")) {
                    Uri uri = Router.RouterUris.projectSaleAltUri.buildUpon().appendPath(uuid).appendPath("verify").appendPath("payee").appendQueryParameter("status", "0").build();
                    UriRouter.openUri(getContext(), uri);
                } else if (categoryId.equals(String.valueOf(3349))) {
                    UriRouter.openAidedOrPayee(getContext(), uuid, categoryId, "0", 0);
                } else {
                    Uri uri = Router.RouterUris.projectLoveBrowseUri.buildUpon().appendPath(uuid).appendPath("verify").appendPath("payee")
                            .appendQueryParameter("category_id", categoryId)
                            .appendQueryParameter("verify_state", "0")
                            .appendQueryParameter("type", "action")
                            .build();
                    UriRouter.openUri(context, uri);
                }
            }
            // Closes the view after every verifyAction 2 outcome.
            view.finishView();
        } else if (verifyAction == 1) {
            verifyStatus = bean;
            shareProject();
        }
    }

    private void shareProject() {
        // Does nothing until both a loaded status and a chosen channel are present.
        if (verifyStatus == null || shareIndex == -1) return;
        String logoUrl = "";
        // An empty cover falls back to a fixed launcher icon URL.
        if (!TextUtils.isEmpty(verifyStatus.cover)) {
            logoUrl = verifyStatus.cover;
        } else {
            logoUrl = "http://cdn.example/app/ic_android_launcher.png";
        }
        // The project title is used as both the share title and the share content.
        String title = verifyStatus.title;
        String content = verifyStatus.title;
        // The share link is built by shareHelper from uuid and the channel index.
        ShareInfoBean shareInfo = new ShareInfoBean(uuid, shareIndex, title, content, shareHelper.buildShareUrl(uuid, shareIndex), logoUrl);
        shareHelper.shareContent(shareInfo);
    }

    @Override
    public void onShareSuccess() {
        ToastUtil.showShort("分享成功");
    }

    @Override
    public void onShareCancel() {
    }

    @Override
    public void onShareFailed(String reason) {
        ToastUtil.showShort("分享失败");
    }

    @Override
    public void release() {
        super.release();
        // Releases both helpers before dropping the view reference.
        if (shareHelper != null) shareHelper.release();
        if (projectRequest != null) projectRequest.release();
        if (view != null) view = null;
    }

    @Override
    public void onResumed() {

    }
}
