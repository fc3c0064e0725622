/*
 * Turns share event codes from the submit-success screen into a fixed share payload. It hands that
 * payload to a SharePresenter, which the constructor creates with this object as its
 * ShareCallback.
 */
package com.melsarix.social.insurance.watson.success;

import android.content.Context;

import com.melsarix.social.bean.share.ShareBean;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.service.share.ShareCallback;
import com.melsarix.social.service.share.SharePresenter;
import com.melsarix.social.service.share.ShareService;

public class WatsonSubmitPresenter extends BasePresenter implements WatsonSubmitView, ShareCallback {

    private ShareService shareService;

    public WatsonSubmitPresenter(Context context, WatsonActivityView view) {
        super(context);
        shareService = new SharePresenter(getContext(), this);
    }

    @Override
    public void share(int event) {
        // An event of -1 produces no share. Any other code is passed unchanged into the ShareBean
        // as its event.
        if (event == -1) {
            return;
        }
        // The title, description, page link and icon link are identical for every event; only the
        // event code varies.
        ShareBean beanS = new ShareBean(null, event, "癌症患者的福音，分享给大家",
                "HelpFund 联合 Watson为患者免费提供最优肿瘤解决方案，赶快来参与吧！",
                "https://m2.helpfund.example/watson/index_v7.html",
                "http://cdn.helpfund.example/app/manager/icon/watson-2.png"
        );
        shareService.share(beanS);
    }

    @Override
    public void onShareClosed() {

    }

    @Override
    public void onShareSuccess() {

    }

    @Override
    public void onShareFailed(String message) {

    }

    @Override
    public void onShareCancel() {

    }
}
