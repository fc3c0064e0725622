/*
 * Builds fixed share content for a submission and hands it to a ShareServiceImpl that uses this
 * presenter as its callback. shareToPlatform fills a ShareInfoBean with the given type plus a
 * constant title, description, page link and icon, and sends it through the service.
 */
package com.melsarix.social.insurance.watson.success;

import android.content.Context;

import com.melsarix.social.bean.share.ShareInfoBean;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.service.share.ShareCallback;
import com.melsarix.social.service.share.ShareContentService;
import com.melsarix.social.service.share.ShareServiceImpl;

public class SubmitSuccessPresenterImpl extends BaseInteraction implements SubmitSuccessPresenter, ShareCallback {

    private SubmitSuccessView view;

    private ShareContentService shareService;

    public SubmitSuccessPresenterImpl(Context context, SubmitSuccessView view) {
        super(context);
        this.view = view;
        // The service gets this presenter as its ShareCallback, so share outcomes come back to the
        // three callback methods below.
        shareService = new ShareServiceImpl(getContext(), this);
    }

    @Override
    public void shareToPlatform(int type) {
        // A type of -1 sends nothing. For example, shareToPlatform(-1) returns before any bean is
        // built.
        if (type == -1) return;
        ShareInfoBean shareInfoBean = new ShareInfoBean(null, type, "癌症患者的福音，分享给大家", "示例平台 联合 Watson为患者免费提供最优肿瘤解决方案，赶快来参与吧！", "https://m.example/watson/index_v7.html", "http://cdn.example/app/manager/icon/watson-2.png");
        shareService.shareContent(shareInfoBean);
    }

    @Override
    public void onShareCancel() {

    }

    @Override
    public void onShareFailed(String failText) {

    }

    @Override
    public void onShareSuccess() {

    }

    @Override
    public void shareKeywords() {

    }
}
