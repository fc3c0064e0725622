/*
 * Runs the screen shown after a love-radio payment. handleIntent3 stores the trade number from the
 * Intent extras. showLoading turns off editing and asks the PublishPresenter model to publish that
 * number. onPublishSuccess keeps the returned bean for sharing. showShare builds a description
 * from that bean's region and donation count and hands it to the ShareService. It reads
 * publishBean, so it needs a prior onPublishSuccess. openHome and openLovePoint route to another
 * screen and close the view.
 */
package com.melsarix.social.project.loveradio.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.melsarix.social.bean.share.ShareInfoBean;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.project.loveradio.callback.LoveRadioPublishCallback;
import com.melsarix.social.project.loveradio.bean.LoveRadioPublishSuccessBean;
import com.melsarix.social.project.loveradio.view.LoveRadioPublishView;
import com.melsarix.social.project.loveradio.presenter2.PublishPresenter;
import com.melsarix.social.project.loveradio.presenter2.PublishPresenterImpl;
import com.melsarix.social.project.loveradio.ui.LoveRadioLovePointActivity;
import com.melsarix.social.router.Router;
import com.melsarix.social.service.share.ShareCallback;
import com.melsarix.social.service.share.ShareService;
import com.melsarix.social.service.share.ShareServiceImpl;
import com.melsarix.social.util.RegionLoader;
import com.melsarix.social.util.UriRouter;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public class PublishSuccessPresenter extends BaseInteraction implements LoveRadioPublishCallback, PayResultView, ShareCallback {

    /**
     * Taken from the trade_no extra; it stays null if the extra is absent, and showLoading sends
     * it either way.
     */
    private String tradeNo;
    private LoveRadioPublishView view;
    private PublishPresenter model;
    private ShareService shareManager;
    private RegionLoader areaUtil;

    /**
     * Result of the last publish; it is null until onPublishSuccess runs.
     */
    private LoveRadioPublishSuccessBean publishBean;

    public PublishSuccessPresenter(Context context, LoveRadioPublishView v) {
        super(context);
        this.view = v;
        model = new PublishPresenterImpl(context, this);
        // Share results come back to this presenter, whose share callbacks take no action.
        shareManager = new ShareServiceImpl(getContext(), this);
        areaUtil = new RegionLoader(context);
    }

    @Override
    public void handleIntent3(Intent data) {
        super.handleIntent3(data);
        // Only a present trade_no key changes tradeNo; otherwise the earlier value is kept.
        Bundle extras = data.getExtras();
        if (extras != null && extras.containsKey("trade_no")) {
            tradeNo = extras.getString("trade_no");
        }

    }

    @Override
    public void showLoading() {
        // Editing is turned off before publishing; no method here turns it back on.
        view.setEditable(false);
        model.publish(tradeNo);
    }

    @Override
    public void showShare(int position) {
        // A position of -1 ends the call without sharing.
        if (position == -1) {
            return;
        }
        String continueShareUrl = publishBean.shareUrl;
        StringBuilder builder = new StringBuilder();
        try {
            // Both ids zero gives "全国". Otherwise each nonzero id is looked up and its name
            // appended, province first; with a province set and city 0, only the province name is
            // used.
            if (publishBean.provinceId == 0 && publishBean.cityId == 0) {
                builder.append("全国");
            } else {
                if (publishBean.provinceId != 0) {
                    builder.append(areaUtil.findRegionById(publishBean.provinceId).name);
                }
                if (publishBean.cityId != 0) {
                    builder.append(areaUtil.findRegionById(publishBean.cityId).name);
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        // The region text and donateCnt are joined with no separator, e.g. "全国" and 3 give
        // "…帮助了全国3名重疾患者…".
        String description = "我通过爱心喇叭帮助了" + builder + publishBean.donateCnt + "名重疾患者,你也来爱心接力吧!";
        // position goes into ShareInfoBean unchanged, next to a fixed title and icon.
        ShareInfoBean shareInfoBean = new ShareInfoBean(null, position, "我的爱心喇叭－示例平台", description, continueShareUrl, "http://cdn.app.example/home/icon/aixinguangbo.png");
        shareManager.shareContent(shareInfoBean);
    }

    @Override
    public void onShareSuccess() {

    }

    @Override
    public void onShareCancel() {

    }

    @Override
    public void onShareFailed(String errorMsg) {

    }

    @Override
    public void onShareDone() {

    }

    @Override
    public void release() {
        // The model and share service are released before the view reference is dropped.
        super.release();
        if (model != null) {
            model.release();
        }
        if (shareManager != null) {
            shareManager.release();
        }
        if (view != null) {
            view = null;
        }
    }

    @Override
    public void onPublishSuccess(LoveRadioPublishSuccessBean publishBean) {
        // The bean is stored for showShare before the view is told about it.
        this.publishBean = publishBean;
        view.hideLoading();
        view.onPublishSuccess(publishBean);
    }

    @Override
    public void onFail(int errorCode) {
        // errorCode is passed to showMessageRes as a resource id.
        view.showMessageRes(errorCode);
    }

    @Override
    public void openHome() {
        // Opens the support-list route and then closes this screen.
        Uri uri = Router.RouterUris.loveBroadcastSupportListUri.buildUpon().build();
        UriRouter.openUri(getContext(), uri);
        view.finishView();
    }

    @Override
    public void openLovePoint() {
        // Opens the love-point screen and then closes this screen.
        UriRouter.startActivity(getContext(), LoveRadioLovePointActivity.class);
        view.finishView();
    }
}
