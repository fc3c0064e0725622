package com.melsarix.social.interaction.project.support.insurance;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.share.ShareBean;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.router.Router;
import com.melsarix.social.service.share.ShareCallback;
import com.melsarix.social.service.share.SharePresenter;
import com.melsarix.social.service.share.ShareService;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.util.progress.UserLoader;

/**
 * Reads the result link the payment state page opens: template, status, next_url, the share
 * fields, jump_url and order. Status "2", or a link without template, is a failed payment. The
 * policy actions open next_url, the policy page of the template, or else the insurance detail of
 * the order.
 */
public class InsurancePresenterImpl extends BasePresenter implements InsurancePresenter, ShareCallback {

    private static final String STATUS_FAILED = "2";

    private InsuranceView view;
    private ShareService shareService;
    private String template;
    private String nextUrl;
    private String shareTitle;
    private String shareContent;
    private String shareImage;
    private String jumpUrl;
    private String orderNo;

    public InsurancePresenterImpl(Context context, InsuranceView view) {
        super(context);
        this.view = view;
        shareService = new SharePresenter(context, this);
    }

    @Override
    public void handleIntent(Intent intent) {
        Uri uri = intent.getData();
        String status = null;
        if (uri != null && !uri.isOpaque()) {
            template = uri.getQueryParameter("template");
            status = uri.getQueryParameter("status");
            nextUrl = uri.getQueryParameter("next_url");
            shareTitle = uri.getQueryParameter("share_title");
            shareContent = uri.getQueryParameter("share_content");
            shareImage = uri.getQueryParameter("share_image_url");
            jumpUrl = uri.getQueryParameter("jump_url");
            orderNo = uri.getQueryParameter("order");
        }
        if (TextUtils.isEmpty(template) || STATUS_FAILED.equals(status)) {
            view.showFailure();
        } else {
            view.showInsuranceCards(template);
        }
    }

    @Override
    public void share(int shareTo) {
        if (TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(jumpUrl)) {
            view.showMessage("暂时无法分享，请您稍后再试");
            return;
        }
        shareService.share(new ShareBean(null, shareTo, shareTitle, shareContent, jumpUrl, shareImage));
    }

    @Override
    public void viewInsurance() {
        openPolicy();
    }

    @Override
    public void viewPolicy() {
        openPolicy();
    }

    @Override
    public void viewElectronicPolicy() {
        openPolicy();
    }

    private void openPolicy() {
        if (!TextUtils.isEmpty(nextUrl)) {
            UriRouter.openUri(context, nextUrl);
        } else if (!TextUtils.isEmpty(orderNo)) {
            UriRouter.openUri(context, ApiUrls.INSURANCE_DETAIL.buildUpon().appendQueryParameter("uuid", orderNo).build());
        } else {
            view.showMessage("暂时无法查看保单，请您稍后再试");
        }
    }

    /**
     * Opens the product page of the same insurance again and closes this page.
     */
    @Override
    public void addProtectionForFamily() {
        Uri productUri;
        if ("an_lian_zhen_ai".equals(template)) {
            productUri = Router.RouterUris.anLianMedicalDetailUri;
        } else if ("hong_fu_e_sheng".equals(template)) {
            productUri = Router.RouterUris.hongfuEShengDetailUri;
        } else {
            productUri = Router.RouterUris.insuranceBaixuebingDetailUri;
        }
        UriRouter.openUri(context, productUri);
        view.onComplete();
    }

    /**
     * The real name when there is one, else the nickname; empty without a logged-in user.
     */
    @Override
    public String getUserName() {
        UserBean user = UserLoader.getCurrentUser();
        if (user == null) {
            return "";
        }
        return TextUtils.isEmpty(user.realName) ? (user.nickname == null ? "" : user.nickname) : user.realName;
    }

    @Override
    public String getUserTel() {
        UserBean user = UserLoader.getCurrentUser();
        return user == null || user.phone == null ? "" : user.phone;
    }

    @Override
    public void goBack() {
        view.onComplete();
    }

    @Override
    public void onShareSuccess() {
        view.showMessage("分享成功");
    }

    @Override
    public void onShareFailed(String error) {
        view.showMessage(TextUtils.isEmpty(error) ? "分享失败" : error);
    }

    @Override
    public void onShareCancel() {
    }

    @Override
    public void destroy() {
        shareService.onDestroy();
        onDestroy();
    }
}
